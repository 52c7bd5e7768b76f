/* Stand-in for the stark framework's StatusBarUtils (not served): dark or light status bar text,
 * through utilcode's BarUtils. */
package stark.common.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {
  public static void setSystemStatusTextColor(boolean dark, Activity activity) {
    BarUtils.setStatusBarLightMode(activity, dark);
  }
}
