// Stand-in for the native-protection runtime npdcc0 (not here). It bound InfoActivity's and
// PrivacyPolicy's external members, which are Kotlin now, so it only lets those classes load.
package npdcc0;

public final class DtcLoader {
    public static void registerNativesForClass(int index, Class<?> cls) {}
}
