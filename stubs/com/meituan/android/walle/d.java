/* Stand-in for Walle's "signature not found" exception (not served): the APK has no readable
 * APK Signing Block. */
package com.meituan.android.walle;

public class d extends Exception {
  public d(String message) {
    super(message);
  }
}
