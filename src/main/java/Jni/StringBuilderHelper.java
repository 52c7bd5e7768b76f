/*
 * Returns a new builder already holding the name, for callers to keep appending.
 */
package Jni;

public final class StringBuilderHelper {
    public static StringBuilder start(String name) {
        return new StringBuilder().append(name);
    }
}
