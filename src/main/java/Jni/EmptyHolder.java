/*
 * A final class with no members, so it holds no state and no behavior.
 */
package Jni;

public final class EmptyHolder {}
