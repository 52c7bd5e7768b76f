/* Stand-in for Unity Ads' store error event (obfuscated com.unity3d.services.store.core.b, not
 * served): holds what TvPlayDaoImpl.reportError reports — bridge, message, listener id, error kind
 * and detail. */
package com.unity3d.services.store.core;

import com.unity3d.services.store.a;

public class b {
  public final com.unity3d.services.store.b bridge;
  public final String message;
  public final int nativeListenerId;
  public final a error;
  public final String detail;

  public b(com.unity3d.services.store.b bridge, String message, int nativeListenerId, a error,
           String detail) {
    this.bridge = bridge;
    this.message = message;
    this.nativeListenerId = nativeListenerId;
    this.error = error;
    this.detail = detail;
  }
}
