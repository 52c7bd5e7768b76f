/* Stand-in for AndroidVideoCache's debug logger (not served): logs an error with its cause. */
package com.danikula.videocache;

import android.util.Log;

public class f {
  public static void a(String message, Throwable e) {
    Log.e("HttpProxyCacheDebuger", message, e);
  }
}
