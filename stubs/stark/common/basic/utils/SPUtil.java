/* Stand-in for the stark framework's preference helper (not served): ints kept in the app's
 * SharedPreferences. */
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
  private static SharedPreferences sp(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_stk", Context.MODE_PRIVATE);
  }

  public static int getInt(Context context, String key, int defValue) {
    return sp(context).getInt(key, defValue);
  }

  public static void putInt(Context context, String key, int value) {
    sp(context).edit().putInt(key, value).apply();
  }
}
