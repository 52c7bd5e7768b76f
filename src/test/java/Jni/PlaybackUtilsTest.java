/*
 * Checks playback helpers: appending typed elements to a builder, direct float buffers, reading
 * duration and track data through the shared media helper, date formats, time text and color
 * interpolation.
 */
package Jni;

import static Jni.MediaUtilsTest.media;
import static org.junit.Assert.*;

import java.nio.FloatBuffer;
import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackUtilsTest {
  @Test
  public void playbackUtils() {
    StringBuilder sb = new StringBuilder();
    // Strings, chars and ints are appended as text; a transform, when given, formats the element;
    // null is appended as the text null.
    PlaybackUtilsKt.appendElement(sb, "a", null);
    PlaybackUtilsKt.appendElement(sb, 'b', null);
    PlaybackUtilsKt.appendElement(sb, 3, null);
    PlaybackUtilsKt.appendElement(sb, 4, i -> "<" + i + ">");
    PlaybackUtilsKt.appendElement(sb, null, null);
    assertEquals("ab3<4>null", sb.toString());
    FloatBuffer buffer = PlaybackUtilsKt.allocateFloatBuffer(3);
    assertTrue(buffer.isDirect());
    assertEquals(3, buffer.capacity());

    media("/clip.mp4", "video/avc", "audio/mp4a-latm");
    // With video and audio present the duration is the video track's 5 s; with only audio it is
    // the audio track's 7 s; an unknown path gives 0.
    assertEquals(5_000_000, PlaybackUtilsKt.getDurationUs("/clip.mp4"));
    Record record = PlaybackUtilsKt.getMediaInfo("/clip.mp4");
    // The record's length carries the 360 height and its offset the audio track's 7_000_000
    // duration.
    assertEquals(360, record.length);
    assertEquals(7_000_000, record.offset);
    assertTrue(record.enabled);
    media("/song.m4a", "audio/mp4a-latm");
    assertEquals(7_000_000, PlaybackUtilsKt.getDurationUs("/song.m4a"));
    assertEquals(0, PlaybackUtilsKt.getDurationUs("/missing.mp4"));

    DateFormat format = PlaybackUtilsKt.createDateFormat(DateFormat.LONG, DateFormat.SHORT);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    assertEquals("January 1, 1970 12:00 AM", format.format(new Date(0)));
    // 3,725,000 ms is 1 h 2 min 5 s; hours are shown only when non-zero, and leftover milliseconds
    // are dropped, so 5,999 ms gives 00:05.
    assertEquals("01:02:05", PlaybackUtilsKt.formatTime(3_725_000));
    assertEquals("01:05", PlaybackUtilsKt.formatTime(65_000));
    assertEquals("00:05", PlaybackUtilsKt.formatTime(5_999));
    assertEquals("00:00", PlaybackUtilsKt.formatTime(0));
    assertEquals("07", PlaybackUtilsKt.twoDigits(7));
    assertEquals("12", PlaybackUtilsKt.twoDigits(12));
    // Halfway between 0x00 and 0xFF a channel comes out as 0x7F going up but 0x80 going down;
    // alpha stays 0xFF in both.
    assertEquals(0xFF7F7F7F, PlaybackUtilsKt.interpolateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
    assertEquals(0xFF808080, PlaybackUtilsKt.interpolateColor(0.5f, 0xFFFFFFFF, 0xFF000000));
  }
}
