/*
 * Probes media files and formats values for display. getDurationUs and getMediaInfo each open a
 * MediaExtractor, look up tracks with findVideoTrack and findAudioTrack, and release the extractor
 * in finally whatever the outcome, so no extractor outlives its call. The rest are stateless
 * converters for dates, elapsed times and ARGB colours, plus a native-order float buffer
 * allocator.
 */
package Jni

import android.media.MediaExtractor
import android.media.MediaFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.max

  @JvmField var sEnabled = false
  @JvmField var sDebug = false

/**
 * Order matters: a given transform wins, then CharSequence (null included, which Appendable writes
 * as "null"), then Char, then toString.
 */
inline fun <T> Appendable.appendElement(element: T, noinline transform: ((T) -> CharSequence)?) {
 when {
  transform != null -> append(transform(element))
  element is CharSequence? -> append(element)
  element is Char -> append(element)
  else -> append(element.toString())
 }
}

// Allocate a direct ByteBuffer, using 4 bytes per float.
inline fun allocateFloatBuffer(numElements: Int): FloatBuffer = ByteBuffer.allocateDirect(numElements * Float.SIZE_BYTES).order(ByteOrder.nativeOrder())
    .let { it.limit(it.capacity())
  it
 }.asFloatBuffer()

/**
 * Prefers the video track's duration in microseconds and falls back to audio; returns 0 when there
 * is no such track, no duration key, or any exception while probing.
 */
fun getDurationUs(path: String) : Long {
 val extractor = MediaExtractor()
 try {
  // Retrieve the duration
  extractor.setDataSource(path)

  // Probe video track if found
  var trackIndex : Int = extractor.findVideoTrack()
  if (trackIndex == -1) {
   // Probe audio track if found
   trackIndex = extractor.findAudioTrack()
   if (trackIndex == -1) {
    return 0
   }
  }
  val mediaFormat = extractor.getTrackFormat(trackIndex)

  // Extract duration from track
  return if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
   mediaFormat.getLong(MediaFormat.KEY_DURATION)
  }
  else 0

 } catch (exception: java.lang.Exception) {
  return 0
 } finally {
  extractor.release()
 }
}

/**
 * Returns null if the file cannot be opened or probed. offset ends as the longer of the video and
 * audio durations, e.g. video 10_000_000 and audio 10_200_000 give 10_200_000; enabled is true
 * only when an audio track exists.
 */
fun getMediaInfo(path: String): Record? {
 val extractor = MediaExtractor()
 return try {
 extractor.setDataSource(path)
 val record = Record()

 // Probe video track if found
 val videoTrack = extractor.findVideoTrack()
 if (videoTrack != -1) {
  val videoFormat = extractor.getTrackFormat(videoTrack)
  if (videoFormat.containsKey(MediaFormat.KEY_WIDTH)) {
   videoFormat.getInteger(MediaFormat.KEY_WIDTH)
  }
  val height = if (!videoFormat.containsKey(MediaFormat.KEY_HEIGHT)) 0
  else videoFormat.getInteger(MediaFormat.KEY_HEIGHT)
  val videoDurationUs = if (!videoFormat.containsKey(MediaFormat.KEY_DURATION)) 0L
  else videoFormat.getLong(MediaFormat.KEY_DURATION)
  record.length = height
  record.offset = videoDurationUs
 }

 // Probe audio track if found
 val audioTrack = extractor.findAudioTrack()
 record.enabled = audioTrack != -1
 if (audioTrack != -1) {
  val mediaFormat = extractor.getTrackFormat(audioTrack)
  val durationUs =
   if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
    mediaFormat.getLong(MediaFormat.KEY_DURATION)
   }
   else 0L
  record.offset = max(record.offset, durationUs)
 }
 record
} catch (exception: java.lang.Exception) {
 null
} finally {
 extractor.release()
}
}

/**
 * Create a new DateFormat, providing Locale.US and our desired styles.
 */
fun createDateFormat(dateStyle: Int, timeStyle: Int): DateFormat {
 // Builds a fixed US-English pattern rather than using locale defaults; MEDIUM date with SHORT
 // time gives "MMM d, yyyy h:mm a". Any other style value throws.
 val datePattern = when (dateStyle) {
  DateFormat.FULL -> "EEEE, MMMM d, yyyy"
  DateFormat.LONG -> "MMMM d, yyyy"
  DateFormat.MEDIUM -> "MMM d, yyyy"
  DateFormat.SHORT -> "M/d/yy"
  else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
 } + " "
 val pattern = datePattern + when (timeStyle) {
  DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
  DateFormat.MEDIUM -> "h:mm:ss a"
  DateFormat.SHORT -> "h:mm a"
  else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
 }
 return SimpleDateFormat(pattern, Locale.US)
}

val <T> Continuation<T>.intercepted inline get() = intercepted()

/**
 * Non-positive input shows 00:00. 3_725_000 ms gives s 3725, m 62, h 1, mm 2 and 3725 - 3600 - 120
 * = 5 seconds, so "01:02:05"; hours are not capped.
 */
fun formatTime(ms: Long): String {
	if (ms <= 0)
		return "00:00"
	val s = ms / 1000
	val m = s / 60
	return when {
		s < 60 -> "00:" + s.twoDigits()
		m < 60 -> m.twoDigits() + ":" + (s % 60).twoDigits()
		else -> {
			val h = m / 60
			val mm = m % 60
			"${h.twoDigits()}:" + "${mm.twoDigits()}:${(s - (3600 * h) - (60 * mm)).twoDigits()}"
		}
	}
}

fun Long.twoDigits() = (if (this in 0..9) "0$this" else "$this")

/**
 * Interpolates each 8-bit ARGB channel linearly and truncates toward zero: halfway from 0xFF000000
 * to 0xFFFFFFFF gives 255 * 0.5 = 127.5, so 127 per colour channel and 0xFF7F7F7F.
 */
fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
		val startA = startValue shr 24 and 0xff
		val startR = startValue shr 16 and 0xff
		val startG = startValue shr 8 and 0xff
		val startB = startValue and 0xff

		val deltaA = (endValue shr 24 and 0xff) - startA
		val deltaR = (endValue shr 16 and 0xff) - startR
		val deltaG = (endValue shr 8 and 0xff) - startG
		val deltaB = (endValue and 0xff) - startB

		return (startA + (deltaA * fraction).toInt()) shl 24 or
		 ((startR + (deltaR * fraction).toInt()) shl 16) or
		 ((startG + (deltaG * fraction).toInt()) shl 8) or
		 (startB + (fraction * deltaB).toInt())
 }
