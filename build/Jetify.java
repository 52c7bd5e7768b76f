// Rewrites class files built against the old support library to the androidx names (what Gradle's
// Jetifier does): SmartRefreshLayout 2.0.6 (com.scwang.smart) as served names android.support.*.
// Only the constant pool's UTF-8 entries change. Usage: java Jetify.java DIR...
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
  /**
   * Prefix pairs applied in this order by String.replace to every UTF-8 constant, so each
   * occurrence inside a descriptor is rewritten too. A specific class name must come before the
   * package prefix it shares: if android/support/v4/view/ came first, ViewPager would become
   * androidx/core/view/ViewPager and its own entry would never match.
   */
  private static final String[][] NAMES = {
      {"android/support/annotation/", "androidx/annotation/"},
      {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
      {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
      {"android/support/v4/app/", "androidx/fragment/app/"},
      {"android/support/v4/content/", "androidx/core/content/"},
      {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
      {"android/support/v4/view/", "androidx/core/view/"},
      {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};

  /**
   * Rewrites every .class file under each argument in place; arguments that are not directories
   * are skipped without error.
   */
  public static void main(String[] args) throws IOException {
    for (String dir : args) {
      if (!Files.isDirectory(Paths.get(dir))) {
        continue;
      }
      List<Path> files;
      // The walk is collected and closed before any file is written back.
      try (Stream<Path> walk = Files.walk(Paths.get(dir))) {
        files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
      }
      for (Path file : files) {
        Files.write(file, rewrite(Files.readAllBytes(file)));
      }
    }
  }

  private static byte[] rewrite(byte[] bytes) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
    DataOutputStream out = new DataOutputStream(buffer);
    // Copies the 4-byte magic number, then the minor and major version read together as one int.
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      if (tag == 1) {
        // readUTF and writeUTF use the class file's own two-byte length prefix and modified UTF-8,
        // so an entry may change length; writeUTF throws if the new text exceeds 65535 encoded
        // bytes.
        String text = in.readUTF();
        for (String[] name : NAMES) {
          text = text.replace(name[0], name[1]);
        }
        out.writeUTF(text);
        continue;
      }
      int size;
      switch (tag) {
        // Fixed payload sizes after the tag byte, as set by the JVM class file format.
        case 7: case 8: case 16: case 19: case 20: size = 2; break;
        case 15: size = 3; break;
        // Long and double entries fill two pool slots, so i advances once more: a long at index 2
        // makes the next entry index 4.
        case 5: case 6: size = 8; i++; break;
        default: size = 4; // 3, 4, 9, 10, 11, 12, 17, 18
      }
      byte[] entry = new byte[size];
      in.readFully(entry);
      out.write(entry);
    }
    // The rest refers to the pool only by index, and the pool keeps its count and order, so it is
    // copied byte for byte.
    in.transferTo(out);
    out.flush();
    return buffer.toByteArray();
  }
}
