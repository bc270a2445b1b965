// Stand-in for the gomobile runtime go.Seq (not served): it loads the Go library, here the JNI
// stand-in of stubs/jni, and keeps the reference count of each Go object by its refnum.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    private static final Map<Integer, Integer> goRefs = new HashMap<>();

    static {
        System.loadLibrary("gojni");
    }

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {}

    public static void trackGoRef(int refnum, Proxy proxy) {
        incGoRef(refnum, proxy);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        goRefs.merge(refnum, 1, Integer::sum);
    }
}
