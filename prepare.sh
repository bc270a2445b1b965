#!/usr/bin/env bash
# Run by Maven before compiling (arguments: its local repository and java.home). Does what Maven can't for an
# Android app: unpacks the libraries of android-libs.txt (a group, then its artifact:type:version, a line; AARs too) into target/classes, links the
# resources with Debian's aapt into com.alrevex.R, the libraries' R classes and the package that
# Robolectric reads, and builds the JNI stand-in for the Go core (stubs/jni).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target L=target/libs
rm -rf $T/aar $T/gen && mkdir -p $T/aar $T/classes $T/gen $T/assets $T/native
if [ ! -f $L/.done ]; then
  awk '{for (i = 2; i <= NF; i++) { split($i, a, ":"); printf "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><type>%s</type><version>%s</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>", $1, a[1], a[2], a[3] }}' android-libs.txt |
    sed 's|.*|<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>&</dependencies></project>|' > $T/libs.xml
  mvn -q -B -f $T/libs.xml -Dmaven.repo.local="$1" dependency:copy-dependencies -DoutputDirectory=$T/libs
  touch $L/.done
fi
x() { unzip -qqo "$1" -d $T/classes; }
for f in $L/*.jar; do x $f; done
res=() pkgs=()
for f in $L/*.aar; do
  d=$T/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && x $j; done
  [ -s $d/R.txt ] && pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  [ -d $d/res ] || continue
  res+=(-S $d/res)
  find $d/res -maxdepth 1 -name '*-v[3-9][0-9]' -exec rm -r {} +
  find $d/res -path '*/values*' -name '*.xml' -exec perl -pi -e '
    s/<attr format="[^"]*" name="android:/<attr name="android:/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    s/<id name="([^"]*)"\s*\/>/<item name="$1" type="id"\/>/g;
    s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g' {} +
  find $d/res -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
  if grep -rqs '<macro ' $d/res/values; then
    perl -0 -i -e 'undef $/; my %m; for (@ARGV) { open my $h, $_; my $s = <$h>; $m{$1} = $2 while $s =~ /<macro name="([^"]*)">([^<]*)<\/macro>/g }
      local $^I = ""; while (<>) { s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro [^>]*>[^<]*<\/macro>//g; print }' $(grep -rl macro $d/res)
  fi
done
rm -f $T/classes/META-INF/MANIFEST.MF
aapt package -f -m --auto-add-overlay --custom-package com.alrevex -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_ -J $T/gen
R=$T/gen/com/alrevex/R.java
sed -i 's/public static final class/public static class/' $R
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p $T/gen/${p//.//}
  { echo "package $p; public final class R {"; sed -n 's/.*public static class \(\w*\) {/public static class \1 extends com.alrevex.R.\1 {}/p' $R; echo "}"; } > $T/gen/${p//.//}/R.java
done
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.alrevex\n' \
  $PWD/src/main/AndroidManifest.xml $T/app.ap_ $T/assets > $T/classes/com/android/tools/test_config.properties
gcc -shared -fPIC -I"$2/include" -I"$2/include/linux" stubs/jni/gojni.c -o $T/native/libgojni.so
