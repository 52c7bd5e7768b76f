/* Stand-in for a Unity Ads web-player entry (obfuscated com.unity3d.services.ads.webplayer.g, not
 * served): the value kept under a key in TvPlayDaoImpl's keyed store. */
package com.unity3d.services.ads.webplayer;

public class g {
}
