/*
 * Exercises a set of static helpers under Robolectric: broadcast receivers registered per channel
 * name, reading an identifier from a content provider, reading a channel value from an APK file,
 * and small argument, closing, decoding, character and string helpers. Most checks read back
 * through Robolectric shadows, such as the application's registered receivers, the main looper and
 * the captured log, so each assertion follows the action that produces it. The apk helper builds
 * its files byte by byte so the channel reader sees a real zip layout.
 */
package Jni;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
  /**
   * Returns just the message text of every log entry captured under the tag, in the order written.
   */
  static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
  }

  @Test
  public void registersOneReceiverPerChannel() {
    Application app = RuntimeEnvironment.getApplication();
    // Three registrations over two channel names; the expected receiver count of 2 shows that a
    // second registration under the same name does not add another receiver.
    AppUtils.registerReceiver("net", null, new String[] {"a.NET"});
    AppUtils.registerReceiver("net", "package", new String[] {"a.PKG"});
    AppUtils.registerReceiver("other", null, new String[] {"a.OTHER"});
    assertEquals(2, shadowOf(app).getRegisteredReceivers().size());
    app.sendBroadcast(new Intent("a.NET"));
    app.sendBroadcast(new Intent("a.PKG", Uri.parse("package:x")));
    // Broadcasts are delivered on the main looper, so it must be idled before the log is checked.
    shadowOf(getMainLooper()).idle();
    // Only one line is expected, for the broadcast that carries a package: URI; the plain a.NET
    // broadcast leaves nothing in the log.
    assertEquals(List.of("net: a.PKG package:x"), logs("UnityAds"));
    // Unregistering by name removes that channel's receiver only; unregisterAll removes the rest.
    AppUtils.unregisterReceiver("net");
    assertEquals(1, shadowOf(app).getRegisteredReceivers().size());
    AppUtils.unregisterAll();
    assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
  }

  /**
   * Answers every query with a one-column cursor that has a row only while oaid is set. oaid is
   * static so the test can change the answer after Robolectric has created the provider.
   */
  public static class IdProvider extends ContentProvider {
    static String oaid;

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
      if (oaid != null) cursor.addRow(new Object[] {oaid});
      return cursor;
    }
    @Override public String getType(Uri u) { return null; }
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  @Test
  public void readsAndObservesOaid() {
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
    // With no row in the cursor the read yields null.
    assertNull(AppUtils.getOaid(app));
    IdProvider.oaid = "0a1d";
    // Signals a change on the identifier URI after setting the value; the next read is expected to
    // return it.
    app.getContentResolver().notifyChange(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), null);
    assertEquals("0a1d", AppUtils.getOaid(app));
  }

  // A zip with one entry; with a channel, an APK Signing Block (another pair, then the channel's)
  // goes before the central directory, whose offset in the end record moves past it.
  static File apk(String channel) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("classes.dex"));
      zip.write(1);
    }
    byte[] zip = bytes.toByteArray();
    File file = File.createTempFile("app", ".apk");
    file.deleteOnExit();
    if (channel == null) {
      Files.write(file.toPath(), zip);
      return file;
    }
    byte[] name = channel.getBytes("UTF-8");
    // Byte count of the two pairs: the first is an 8-byte length, a 4-byte id and a 4-byte int
    // value (16 bytes), the second an 8-byte length, a 4-byte id and the name (12 plus the name's
    // length). For a 6-byte name this is 34.
    int pairs = 12 + 4 + 12 + name.length;
    // Adds the leading 8-byte size, the trailing 8-byte size and the 16-byte magic text: 34 + 32 =
    // 66 bytes for a 6-byte name.
    ByteBuffer block = ByteBuffer.allocate(pairs + 32).order(ByteOrder.LITTLE_ENDIAN);
    // Both size fields hold the block length minus the leading size field itself, pairs + 24,
    // which is 58 in the example; each pair's length counts its id and value but not the length
    // field.
    block.putLong(pairs + 24).putLong(8).putInt(0x7109871a).putInt(7)
        .putLong(4 + name.length).putInt(0x71777777).put(name)
        .putLong(pairs + 24).put("APK Sig Block 42".getBytes("US-ASCII"));
    // wrap shares the array, so the putInt below patches zip itself.
    ByteBuffer end = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
    // The end-of-central-directory record is 22 bytes when the archive has no comment, and its
    // central directory offset sits 6 bytes before its end.
    int centralDir = end.getInt(zip.length - 6);
    // The offset moves by the whole block size because the block is inserted just before the
    // central directory.
    end.putInt(zip.length - 6, centralDir + block.capacity());
    bytes.reset();
    // Rewrites the file as the entries, then the block, then the central directory and the patched
    // end record.
    bytes.write(zip, 0, centralDir);
    bytes.write(block.array());
    bytes.write(zip, centralDir, zip.length - centralDir);
    Files.write(file.toPath(), bytes.toByteArray());
    return file;
  }

  @Test
  public void readsWalleChannel() throws IOException {
    // A file with the block yields the stored name; a plain zip yields null.
    assertEquals("huawei", AppUtils.readWalleChannel(apk("huawei")));
    assertNull(AppUtils.readWalleChannel(apk(null)));
  }

  @Test
  public void helpers() {
    // checkArgument throws on false; checkRadix returns a radix inside 2..36 unchanged and rejects
    // others with the message shown.
    assertThrows(IllegalArgumentException.class, () -> AppUtils.checkArgument(false));
    assertEquals(36, AppUtils.checkRadix(36));
    assertEquals("radix 1 was not in valid range 2..36",
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkRadix(1)).getMessage());
    IOException closeError = new IOException("close");
    Closeable failing = () -> { throw closeError; };
    // closeQuietly swallows the close failure and logs one fixed message under the tag.
    AppUtils.closeQuietly(failing);
    assertEquals(List.of("Error closing resource"), logs("HttpProxyCacheDebuger"));
    RuntimeException cause = new RuntimeException();
    // With a cause present the close failure is attached to it as suppressed; with null the
    // failure itself is thrown.
    AppUtils.closeSuppressed(failing, cause);
    assertArrayEquals(new Throwable[] {closeError}, cause.getSuppressed());
    assertSame(closeError, assertThrows(IOException.class, () -> AppUtils.closeSuppressed(failing, null)));
    // '+' decodes to a space and %2B to a literal plus.
    assertEquals("a b+c", AppUtils.urlDecode("a+b%2Bc"));
    // The third argument decides whether case is ignored.
    assertTrue(AppUtils.equalsIgnoreCase('a', 'A', true));
    assertFalse(AppUtils.equalsIgnoreCase('a', 'A', false));
    // The no-break space counts as blank.
    assertTrue(AppUtils.isBlankChar('\u00a0'));
    assertFalse(AppUtils.isBlankChar('x'));
  }

  @Test
  public void stringAndLogHelpers() {
    // Each helper joins its arguments in order; appendPair returns the result as a String, not the
    // builder.
    assertEquals("xab", AppendPair.appendPair(new StringBuilder("x"), "a", "b"));
    assertEquals("ab", BuildPair.build("a", "b").toString());
    assertEquals("a1b", BuildWithInt.build("a", 1, "b").toString());
    assertEquals("a1b", ConcatIntMiddle.concat("a", 1, "b"));
    assertEquals("a1", ConcatIntSuffix.concat("a", 1));
    // A long suffix beyond the int range is appended in full.
    assertEquals("a9000000000", ConcatLongSuffix.concat("a", 9000000000L));
    assertEquals("ab", ConcatPair.concat("a", "b"));
    assertEquals("a1b2c", ConcatTwoInts.concat("a", 1, "b", 2, "c"));
    assertEquals("ab", StringBuilderHelper.start("ab").toString());
    // The logged message is the prefix followed by the exception's toString, written under the tag
    // passed last.
    LogError.logError("failed: ", new IOException("disk"), "T");
    assertEquals(List.of("failed: java.io.IOException: disk"), logs("T"));
  }
}
