/*
 * Interleaves strings and ints left to right; ("a",1,"b",2,"c") gives "a1b2c".
 */
package Jni;

public final class ConcatTwoInts {
    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
