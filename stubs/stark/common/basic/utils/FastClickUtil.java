/* Stand-in for the stark framework (the maker's base library, not served): swallows a second
 * click that comes within half a second of the last one in the same run of the app. */
package stark.common.basic.utils;

import android.app.Application;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

public class FastClickUtil {
  private static final long MIN_INTERVAL = 500;
  private static Application sApp;
  private static long sLastClick;

  public static boolean isFastClick() {
    long now = SystemClock.uptimeMillis();
    if (sApp != Utils.getApp()) {
      sApp = Utils.getApp();
      sLastClick = now - MIN_INTERVAL;
    }
    if (now - sLastClick < MIN_INTERVAL) {
      return true;
    }
    sLastClick = now;
    return false;
  }
}
