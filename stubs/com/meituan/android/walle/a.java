/* Stand-in for Walle's APK reader (not served): finds the APK Signing Block through the zip's end of
 * central directory (the block ends with its size and the magic "APK Sig Block 42" right before
 * the central directory) and reads the block's ID-value pairs. */
package com.meituan.android.walle;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public class a {
  private static final int EOCD_SIZE = 22;
  private static final int EOCD_SIGNATURE = 0x06054b50;
  private static final long MAGIC_LO = 0x20676953204b5041L;
  private static final long MAGIC_HI = 0x3234206b636f6c42L;

  /** The block found: {@code a} holds all of it, both size fields and the magic included. */
  public static class Block {
    public final ByteBuffer a;

    Block(ByteBuffer a) {
      this.a = a;
    }
  }

  public static Block a(FileChannel channel) throws IOException, d {
    long size = channel.size();
    if (size < EOCD_SIZE) {
      throw new d("APK too small for a zip end of central directory");
    }
    // The record is 22 bytes and may end with a comment of up to 65535 bytes.
    int maxComment = (int) Math.min(0xffff, size - EOCD_SIZE);
    ByteBuffer tail = read(channel, size - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
    int eocd = -1;
    for (int comment = 0; comment <= maxComment && eocd < 0; comment++) {
      int at = maxComment - comment;
      if (tail.getInt(at) == EOCD_SIGNATURE && (tail.getShort(at + 20) & 0xffff) == comment) {
        eocd = at;
      }
    }
    if (eocd < 0) {
      throw new d("No zip end of central directory");
    }
    long centralDir = tail.getInt(eocd + 16) & 0xffffffffL;
    if (centralDir < 32 || centralDir > size - EOCD_SIZE) {
      throw new d("No APK Signing Block before the central directory");
    }
    ByteBuffer footer = read(channel, centralDir - 24, 24);
    if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
      throw new d("No APK Signing Block before the central directory");
    }
    long blockSize = footer.getLong(0);
    if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || blockSize + 8 > centralDir) {
      throw new d("APK Signing Block size out of range: " + blockSize);
    }
    ByteBuffer block = read(channel, centralDir - blockSize - 8, (int) blockSize + 8);
    if (block.getLong(0) != blockSize) {
      throw new d("APK Signing Block sizes differ");
    }
    return new Block(block);
  }

  public static Map<Integer, ByteBuffer> b(ByteBuffer block) throws d {
    ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    pairs.limit(block.capacity() - 24).position(8);
    Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
    while (pairs.hasRemaining()) {
      if (pairs.remaining() < 8) {
        throw new d("APK Signing Block entry without its length");
      }
      long length = pairs.getLong();
      if (length < 4 || length > pairs.remaining()) {
        throw new d("APK Signing Block entry length out of range: " + length);
      }
      int next = pairs.position() + (int) length;
      int id = pairs.getInt();
      ByteBuffer value = pairs.duplicate();
      value.limit(next);
      values.put(id, value.slice());
      pairs.position(next);
    }
    return values;
  }

  private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
    ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
    while (buffer.hasRemaining()) {
      if (channel.read(buffer, position + buffer.position()) < 0) {
        throw new EOFException();
      }
    }
    buffer.clear();
    return buffer;
  }
}
