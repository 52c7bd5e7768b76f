/*
 * Joins two strings; a null becomes "null", so (null, "x") gives "nullx".
 */
package Jni;

public final class ConcatPair {
    public static String concat(String a, String b) {
        return a + b;
    }
}
