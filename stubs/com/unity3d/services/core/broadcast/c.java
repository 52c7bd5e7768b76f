/* Stand-in for Unity Ads' broadcast receiver of one channel (not served): it logs each broadcast it
 * gets under its channel name, where the ad SDK would pass it on to its web view. */
package com.unity3d.services.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class c extends BroadcastReceiver {
  private final String name;

  public c(String name) {
    this.name = name;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.d("UnityAds", name + ": " + intent.getAction() + " " + intent.getDataString());
  }
}
