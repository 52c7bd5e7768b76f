/*
 * Static helpers: a keyed registry of broadcast receivers, an identifier lookup, argument and
 * radix checks, close helpers, URL decoding, character tests, and reading a channel string from an
 * ID-keyed block of an APK file. The registry's state lives in the static receivers map.
 * registerReceiver first drops any receiver under the same id, then builds a filter from the
 * actions and optional scheme, stores the new receiver and registers it. unregisterReceiver and
 * unregisterAll undo this. The other methods keep no state of their own, apart from getOaid, which
 * reads and sets static fields of its helper class.
 */
package Jni;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    /**
     * Maps each channel id to its registered receiver. It is null until the first registerReceiver
     * and is set back to null by unregisterAll, so every reader checks for null first.
     */
    public static Map<String, com.unity3d.services.core.broadcast.c> receivers;

    /**
     * Unregisters every stored receiver, then discards the map instead of clearing it; a later
     * registerReceiver creates a fresh one.
     */
    public static void unregisterAll() {
        if (receivers != null) {
            for (String key : receivers.keySet()) {
                com.unity3d.services.core.properties.a.c.unregisterReceiver(receivers.get(key));
            }
            receivers = null;
        }
    }

    /**
     * A null map or an unknown id makes this a no-op.
     */
    public static void unregisterReceiver(String id) {
        if (receivers != null && receivers.containsKey(id)) {
            com.unity3d.services.core.properties.a.c.unregisterReceiver(receivers.get(id));
            receivers.remove(id);
        }
    }

    public static void registerReceiver(String channelId, String scheme, String[] actions) {
        // Removing any receiver already held under this id means that re-registering a channel
        // replaces the old receiver instead of leaving both registered.
        unregisterReceiver(channelId);

        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }

        // With a null scheme the filter matches on actions only. A null actions array would
        // already have thrown NullPointerException in the loop above.
        if (scheme != null) {
            intentFilter.addDataScheme(scheme);
        }

        if (receivers == null) {
            receivers = new HashMap<>();
        }

        com.unity3d.services.core.broadcast.c receiver = new com.unity3d.services.core.broadcast.c(channelId);
        receivers.put(channelId, receiver);
        com.unity3d.services.core.properties.a.c.registerReceiver(receiver, intentFilter);
    }

    public static Class<? extends com.shuyu.gsyvideoplayer.player.c> playerClass;

    /**
     * If flag b is false, returns null. Otherwise it returns static field h; when h is null it
     * first calls b(0, null) on the helper and registers a content observer if none is held in c.
     */
    public static String getOaid(Context context) {
        final org.repackage.com.vivo.identifier.b oaIdHelper = org.repackage.com.vivo.identifier.b.a(context);
        String oaId = null;
        if (org.repackage.com.vivo.identifier.b.b) {
            oaId = org.repackage.com.vivo.identifier.b.h;
            if (oaId == null) {
                oaIdHelper.b(0, null);
                // Register the OAID content observer only once
                if (org.repackage.com.vivo.identifier.b.c == null) {
                    Context appContext = org.repackage.com.vivo.identifier.b.a;
                    org.repackage.com.vivo.identifier.b.c = new org.repackage.com.vivo.identifier.c(org.repackage.com.vivo.identifier.b.i,
                            0, null);
                    appContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, org.repackage.com.vivo.identifier.b.c);
                }
                // h is read again after the steps above, so the result is whatever it holds now,
                // which may still be null.
                oaId = org.repackage.com.vivo.identifier.b.h;
            }
        }
        return oaId;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged. For example, 16 returns 16,
     * while 1 or 37 throw with the range in the message.
     */
    public static final int checkRadix(int radix) {
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(2, 36);
        boolean isValid = 2 <= radix && radix <= range.getLast();

        if (!isValid)
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
        return radix;

    }

    /**
     * A null closeable is ignored and an IOException from close is logged, not thrown; unchecked
     * exceptions still propagate.
     */
    public static void closeQuietly( Closeable closeable ) {
        try {
            if ( closeable != null ) {
                closeable.close();
            }
        } catch ( IOException ex ) {
            com.danikula.videocache.f.a( "Error closing resource", ex );
        }
    }

    /**
     * With no cause, a close failure propagates. With a cause, the close failure is added to it as
     * suppressed and swallowed, so the original exception stays primary.
     */
    public static final void closeSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // addSuppressed throws IllegalArgumentException for self-suppression, so
                        // the same throwable is skipped.
                        if (cause != closeException) {
                            cause.addSuppressed(closeException);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so a checked IOException reaches callers unchanged even
            // though no checked exception is declared.
            throw sneakyThrow(thrown);
        }
    }

    public static String urlDecode( String str ) {
        try {
            // UTF-8 is a charset every Java platform must support, so the wrapping
            // RuntimeException is not expected; '+' decodes to a space.
            return URLDecoder.decode( str, "utf-8" );
        } catch ( UnsupportedEncodingException e ) {
            throw new RuntimeException( "Error decoding url", e );
        }
    }

    /**
     * Identical chars always match, and without ignoreCase nothing else does. Otherwise it
     * compares uppercase forms, then the lowercase of those forms, so 'a' and 'A' match via 'A'.
     */
    public static final boolean equalsIgnoreCase(char ch, char other, boolean ignoreCase) {
        return ch == other ? true : (!ignoreCase ? false : (Character.toUpperCase(ch) != Character.toUpperCase(other) && Character.toLowerCase(Character.toUpperCase(ch)) != Character.toLowerCase(Character.toUpperCase(other)) ? false : true));
    }

    /**
     * 读取渠道
     * Channel reading
     *
     * @return string
     */
    public static String readWalleChannel(File apkFile) {
        // An IOException or the library's parse exception is swallowed and leaves allData null, so
        // the method returns null.
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        Map<Integer, ByteBuffer> allData = null;
        try {
            try {
                randomAccessFile = new RandomAccessFile(apkFile, "r");
                fileChannel = randomAccessFile.getChannel();
                allData = com.meituan.android.walle.a.b(com.meituan.android.walle.a.a(fileChannel).a);
            } catch (IOException e) {
            } finally {
                // Each close has its own try, so a failure closing the channel still lets the file
                // be closed.
                try {
                    if (fileChannel != null)
                        fileChannel.close();
                } catch (IOException e) {
                }
                try {
                    if (randomAccessFile != null)
                        randomAccessFile.close();
                } catch (IOException e) {
                }
            }
        } catch (com.meituan.android.walle.d e) {
        }
        byte[] bytes = null;

        if (allData != null) {
            // Looks up the entry under a fixed integer ID; a missing entry leaves bytes null.
            ByteBuffer value = allData.get(1903654775);
            if (value != null) {
                // Copies only the buffer's remaining bytes from its backing array. For example,
                // arrayOffset 0, position 8 and limit 20 give 12 bytes. array() needs an
                // accessible heap array.
                bytes = Arrays.copyOfRange(value.array(),
                        value.arrayOffset() + value.position(),
                        value.arrayOffset() + value.limit());
            }
        }

        String channel = null;
        if (bytes != null) {
            try {
                channel = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Returns null when the file can't be read, the entry is absent or decoding fails.
        return channel;
    }

    public static final boolean isBlankChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the throwable is thrown as is; the return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
