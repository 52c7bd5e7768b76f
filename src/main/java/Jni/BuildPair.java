/*
 * Returns a new builder holding both strings in order, ready for more appends.
 */
package Jni;

public final class BuildPair {
    public static StringBuilder build(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
