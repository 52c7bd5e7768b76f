/*
 * A mutable holder of an offset, a length and an enabled flag that starts false.
 */
package Jni;

public class Record {
    public long offset;
    public int length;
    public boolean enabled = false;
}
