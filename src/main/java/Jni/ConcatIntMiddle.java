/*
 * Joins string, int, string; ("a", 3, "b") gives "a3b", and a null string appears as "null".
 */
package Jni;

public final class ConcatIntMiddle {
    public static String concat(String a, int b, String c) {
        return a + b + c;
    }
}
