/* Stand-in for the obfuscated com.google.android.exoplayer2.source.hls.playlist.a (no such class in
 * the served ExoPlayer): the sink TvPlayDaoImpl.reportError sends its error events to; it keeps
 * them in the order received. */
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.ArrayList;
import java.util.List;

public class a {
  public final List<Object> events = new ArrayList<>();

  public void a(Object event) {
    events.add(event);
  }
}
