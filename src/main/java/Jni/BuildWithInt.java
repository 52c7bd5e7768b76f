/*
 * Builds prefix, decimal number and suffix; ("id", 7, ";") gives "id7;".
 */
package Jni;

public final class BuildWithInt {
    public static StringBuilder build(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
}
