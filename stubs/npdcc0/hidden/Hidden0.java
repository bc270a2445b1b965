// Stand-in for the native-protection runtime npdcc0 (not here): the class initialisers it ran for
// InfoActivity and PrivacyPolicy have nothing left to do.
package npdcc0.hidden;

public final class Hidden0 {
    public static void special_clinit_62_150(Class<?> cls) {}

    public static void special_clinit_64_80(Class<?> cls) {}
}
