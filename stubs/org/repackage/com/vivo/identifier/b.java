/* Stand-in for vivo's OAID client (a phone maker's device service, not served): reads the OAID from
 * the maker's id provider, content://com.vivo.vms.IdProvider/IdentifierId/OAID, column "value".
 * `b` tells whether that provider is there; with none the OAID stays null. */
package org.repackage.com.vivo.identifier;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class b {
  private static final String AUTHORITY = "com.vivo.vms.IdProvider";
  public static Context a;
  public static boolean b;
  public static c c;
  public static String h;
  public static b i;

  public static b a(Context context) {
    if (i == null) {
      a = context.getApplicationContext();
      i = new b();
    }
    ContentProviderClient client = a.getContentResolver().acquireContentProviderClient(AUTHORITY);
    b = client != null;
    if (client != null) {
      client.close();
    }
    return i;
  }

  // Queries the id of the given type (0: the OAID, the only one served) and keeps it in h.
  public void b(int type, String appId) {
    Cursor cursor = a.getContentResolver()
        .query(Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID"), null, null, null, null);
    if (cursor == null) {
      return;
    }
    try {
      if (cursor.moveToNext()) {
        h = cursor.getString(cursor.getColumnIndex("value"));
      }
    } finally {
      cursor.close();
    }
  }
}
