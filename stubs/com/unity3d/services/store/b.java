/* Stand-in for Unity Ads' store bridge (obfuscated com.unity3d.services.store.b, not served):
 * TvPlayDaoImpl.reportError only hands it on with the error it reports. */
package com.unity3d.services.store;

public class b {
}
