/*
 * Appends the long in decimal, e.g. ("n", 10000000000L) gives "n10000000000".
 */
package Jni;

public final class ConcatLongSuffix {
    public static String concat(String str, long n) {
        return str + n;
    }
}
