/* Stand-in for the stark framework (the maker's base library, not served): swallows a second
 * click that comes within half a second of the last one. A clock behind the last click (Robolectric
 * starts it anew for each test) counts as a new start. */
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
  private static final long MIN_INTERVAL = 500;
  private static long sLastClick = -MIN_INTERVAL;

  public static boolean isFastClick() {
    long now = SystemClock.uptimeMillis();
    if (now >= sLastClick && now - sLastClick < MIN_INTERVAL) {
      return true;
    }
    sLastClick = now;
    return false;
  }
}
