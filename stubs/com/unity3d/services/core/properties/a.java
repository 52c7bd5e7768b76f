/* Stand-in for Unity Ads' client properties (not served): `c` is the application context, which
 * the ad SDK's start would set; here it is the app's, from utilcode's Utils. */
package com.unity3d.services.core.properties;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class a {
  public static Context c = Utils.getApp();
}
