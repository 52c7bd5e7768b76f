/* Stand-in for the stark framework's media helper (not served): a media file's duration in
 * milliseconds from its metadata, 0 when it can't be read. */
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

public class MediaUtil {
  public static long getDuration(String path) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(path);
      return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    } catch (RuntimeException e) {
      return 0;
    } finally {
      try {
        retriever.release();
      } catch (Exception ignored) {
      }
    }
  }
}
