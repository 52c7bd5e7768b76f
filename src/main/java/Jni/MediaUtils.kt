/*
 * Standalone helpers with no shared state: chunked logging of long text, dp and sp to pixel
 * rounding, range and list helpers, a capacity growth rule, and track lookup on a MediaExtractor.
 * findVideoTrack and findAudioTrack are called on an extractor after setDataSource, as the probing
 * code in PlaybackUtils does.
 */
package Jni

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import java.util.Collections

/**
 * Prints in pieces of at most 4000 characters, splitting at each newline and then inside longer
 * lines; only WARN keeps its level, and every other priority prints as DEBUG. A 9000-character
 * line with no newline prints as 0-4000, 4000-8000 and 8000-9000.
 */
fun logLong(priority: Int, longString: String, tr: Throwable?) {
 val log = if (tr == null) longString else longString + "\n" + Log.getStackTraceString(tr)
 val level = if (priority == Log.WARN) Log.WARN else Log.DEBUG
 val maxLogSize = 4000
 val length = log.length
 var i = 0
 while (i < length) {
  var newline = log.indexOf('\n', i)
  newline = if (newline != -1) newline else length
  do {
   val end = minOf(newline, i + maxLogSize)
   val part = log.substring(i, end)
   Log.println(level, "OkHttp", part)
   i = end
  } while (i < newline)
  // Skips the newline character itself so it does not lead the next piece.
  i++
 }
}

/**
 * Adding 0.5 before truncating rounds positive results: 10 at density 2.625 is 26.25, plus 0.5 is
 * 26.75, so 26.
 */
fun dp(context: Context, value: Float): Int = (value * context.resources.displayMetrics.density + 0.5f).toInt()
fun sp(context: Context, value: Float): Int = (value * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

inline fun <T> arrayListOf(vararg elements: T): java.util.ArrayList<T> {
 return if (elements.size == 0) java.util.ArrayList() else java.util.ArrayList(elements.asList())
}

fun cloneMatrix(matrix: FloatArray): FloatArray = matrix.clone()

fun Int.downTo(to: kotlin.Int): kotlin.ranges.IntProgression {
 return kotlin.ranges.IntProgression.fromClosedRange(this, to, -1)
}

// Maps primitive classes to their boxed counterparts; other classes are returned unchanged.
val <T : Any> kotlin.reflect.KClass<T>.javaClassAlt: Class<T> get() = java.let { cls ->
 if (!cls.isPrimitive) cls else 
  (when (cls.name) {
   "boolean" -> Boolean::class.javaObjectType
   "byte" -> Byte::class.javaObjectType
   "char" -> Char::class.javaObjectType
   "short" -> Short::class.javaObjectType
   "int" -> Int::class.javaObjectType
   "long" -> Long::class.javaObjectType
   "float" -> Float::class.javaObjectType
   "double" -> Double::class.javaObjectType
   "void" -> Void::class.java
   else -> cls
  }) as Class<T> 
}

inline fun <T> List<T>.simplifyList(): List<T> = when(size) {
 0 -> emptyList<T>()
 1 -> singletonList2(elementAt(0))
 else -> this
} 

fun <T> singletonList2(t: T): List<T> = Collections.singletonList(t)

/**
 * Returns the index of the first video track, or -1 if there is none.
 */
fun MediaExtractor.findVideoTrack(): Int {
 val numTracks = trackCount

 for (i in 0..numTracks - 1) {
  val format = getTrackFormat(i)
  val mime = format.getString(MediaFormat.KEY_MIME)

  if (mime!!.startsWith("video/")) {
   Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + format)
   return i
  }
 }

 return -1
}

/**
 * Returns the index of the first audio track, or -1 if there is none.
 */
fun MediaExtractor.findAudioTrack(): Int {
 val numTracks = trackCount

 for (i in 0..numTracks - 1) {
  val format = getTrackFormat(i)
  val mime = format.getString(MediaFormat.KEY_MIME)

  if (mime!!.startsWith("audio/")) {
   Log.d("TrackUtils", "Extractor selected track " + i + " (" + mime + "): " + format)
   return i
  }
 }

 return -1
}

fun Int.until(to: kotlin.Int): IntRange {
 // Guarding MIN_VALUE stops to - 1 from wrapping to MAX_VALUE; otherwise the upper bound is
 // excluded, so 2.until(5) is 2..4.
 if (to <= Int.MIN_VALUE) return IntRange.EMPTY

 return this..to - 1
}

inline fun kotlin.ranges.IntProgression.withStep(step: kotlin.Int): kotlin.ranges.IntProgression {
 if (step <= 0) throw java.lang.IllegalArgumentException("Step must be positive, was: " + step + ".")
 // Keeps the receiver's direction and uses only the size of step: 10.downTo(1).withStep(3) gives
 // 10, 7, 4, 1.
 return kotlin.ranges.IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

fun throwIndexOverflow(): Nothing {
 throw ArithmeticException("Index overflow has happened.")
}

/**
 * Negative input is returned unchanged, 0 to 2 grow by one, larger values become size / 0.75 + 1
 * (12 gives 17), and from 1073741824 up the result is Int.MAX_VALUE.
 */
fun growCapacity(curCapacity: Int) = if (curCapacity < 0)
 curCapacity
else if (curCapacity < 3)
 curCapacity + 1
else if (curCapacity < 1073741824)
 (curCapacity / 0.75F + 1f).toInt()
else Int.MAX_VALUE
