/*
 * Appends the int in decimal; ("v", -2) gives "v-2".
 */
package Jni;

public final class ConcatIntSuffix {
    public static String concat(String str, int n) {
        return str + n;
    }
}
