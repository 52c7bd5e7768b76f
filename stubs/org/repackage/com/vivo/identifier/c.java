/* Stand-in for vivo's OAID observer (a phone maker's device service, not served): when the id
 * provider tells of a change, the client reads the id again. */
package org.repackage.com.vivo.identifier;

import android.database.ContentObserver;

public class c extends ContentObserver {
  private final b client;
  private final int type;
  private final String appId;

  public c(b client, int type, String appId) {
    super(null);
    this.client = client;
    this.type = type;
    this.appId = appId;
  }

  @Override
  public void onChange(boolean selfChange) {
    client.b(type, appId);
  }
}
