/*
 * Appends both strings to the caller's builder and returns its entire contents.
 */
package Jni;

public final class AppendPair {
    public static String appendPair(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
