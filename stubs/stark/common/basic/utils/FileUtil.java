/* Stand-in for the stark framework's FileUtil (not served): the path of a named file in a folder of
 * the app's files directory. */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {
  public static String generateFilePathByName(String folder, String fileName) {
    return new File(new File(Utils.getApp().getFilesDir(), folder), fileName).getAbsolutePath();
  }
}
