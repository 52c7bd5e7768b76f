/*
 * Checks a set of Kotlin top-level helpers from Java: long-message logging, dp and sp conversion,
 * list and array helpers, integer progressions, class mapping, capacity growth and finding tracks
 * in a MediaExtractor. The media helper registers tracks with Robolectric's extractor shadow, and
 * the playback tests reuse it.
 */
package Jni;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
  /**
   * Drains a progression or any other iterable into a list so it can be compared with equals.
   */
  static List<Integer> list(Iterable<Integer> range) {
    List<Integer> list = new ArrayList<>();
    range.forEach(list::add);
    return list;
  }

  // Adds tracks of the given MIME types (video 5 s and 360 high, audio 7 s) to the media at path.
  static void media(String path, String... mimes) {
    for (String mime : mimes) {
      MediaFormat format = new MediaFormat();
      format.setString(MediaFormat.KEY_MIME, mime);
      format.setLong(MediaFormat.KEY_DURATION, mime.startsWith("video") ? 5_000_000 : 7_000_000);
      format.setInteger(MediaFormat.KEY_HEIGHT, 360);
      ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[0]);
    }
  }

  @Test
  @Config(qualifiers = "420dpi")
  public void mediaUtils() throws IOException {
    // Expected split: "a" before the newline (1 character), then the 9000 x's in chunks of 4000,
    // 4000 and 1000. Every entry is expected at debug level; any other level maps to -1 and fails
    // the comparison.
    MediaUtilsKt.logLong(Log.INFO, "a\n" + "x".repeat(9000), null);
    assertEquals(List.of(1, 4000, 4000, 1000), ShadowLog.getLogsForTag("OkHttp").stream()
        .map(l -> l.type == Log.DEBUG ? l.msg.length() : -1).collect(Collectors.toList()));
    Context context = RuntimeEnvironment.getApplication();
    // At 420 dpi the density is 420/160 = 2.625, so 10 units give 26.25, expected as 26 for both
    // dp and sp.
    assertEquals(26, MediaUtilsKt.dp(context, 10f));
    assertEquals(26, MediaUtilsKt.sp(context, 10f));
    assertEquals(List.of("a", "b"), MediaUtilsKt.arrayListOf("a", "b"));
    float[] matrix = {1f, 2f};
    float[] clone = MediaUtilsKt.cloneMatrix(matrix);
    assertNotSame(matrix, clone);
    assertArrayEquals(matrix, clone, 0f);
    assertEquals(List.of(5, 4, 3, 2), list(MediaUtilsKt.downTo(5, 2)));
    assertEquals(List.of(), list(MediaUtilsKt.downTo(2, 5)));
    // The primitive int class maps to the boxed Integer; a reference class maps to itself.
    assertEquals(Integer.class, MediaUtilsKt.getJavaClassAlt(JvmClassMappingKt.getKotlinClass(int.class)));
    assertEquals(String.class, MediaUtilsKt.getJavaClassAlt(JvmClassMappingKt.getKotlinClass(String.class)));
    // Empty and single-element lists are compared by value; a list of two comes back as the same
    // instance.
    assertEquals(List.of(), MediaUtilsKt.simplifyList(new ArrayList<>()));
    assertEquals(List.of("a"), MediaUtilsKt.simplifyList(new ArrayList<>(List.of("a"))));
    List<String> two = List.of("a", "b");
    assertSame(two, MediaUtilsKt.simplifyList(two));
    media("/clip.mp4", "audio/mp4a-latm", "video/avc");
    MediaExtractor extractor = new MediaExtractor();
    extractor.setDataSource("/clip.mp4");
    // Track indexes follow the order the tracks were added: audio at 0, video at 1.
    assertEquals(1, MediaUtilsKt.findVideoTrack(extractor));
    assertEquals(0, MediaUtilsKt.findAudioTrack(extractor));
    media("/song.m4a", "audio/mp4a-latm");
    // The same extractor is pointed at an audio-only source; with no video track the search yields
    // -1.
    extractor.setDataSource("/song.m4a");
    assertEquals(-1, MediaUtilsKt.findVideoTrack(extractor));
    // until excludes its end; with an end at Integer.MIN_VALUE the range is empty.
    assertEquals(List.of(1, 2, 3), list(MediaUtilsKt.until(1, 4)));
    assertEquals(List.of(), list(MediaUtilsKt.until(0, Integer.MIN_VALUE)));
    // Stepping 10 down to 1 by 3 gives 10, 7, 4, 1.
    assertEquals(List.of(10, 7, 4, 1), list(MediaUtilsKt.withStep(MediaUtilsKt.downTo(10, 1), 3)));
    assertThrows(ArithmeticException.class, MediaUtilsKt::throwIndexOverflow);
    // Expected growth: 12 to 17 and 2 to 3; a negative value passes through and 2^30 is capped at
    // Integer.MAX_VALUE.
    assertEquals(17, MediaUtilsKt.growCapacity(12));
    assertEquals(3, MediaUtilsKt.growCapacity(2));
    assertEquals(-1, MediaUtilsKt.growCapacity(-1));
    assertEquals(Integer.MAX_VALUE, MediaUtilsKt.growCapacity(1 << 30));
  }
}
