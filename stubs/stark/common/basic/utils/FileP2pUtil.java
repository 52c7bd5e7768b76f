/* Stand-in for the stark framework's file helper (not served): copies a video from the app's own
 * storage into the public Movies folder and lets the media scanner know. */
package stark.common.basic.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {
  public static boolean copyPrivateVideoToPublic(Context context, String path) {
    File src = new File(path);
    File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), src.getName());
    if (!FileUtils.copy(src, dest)) {
      return false;
    }
    FileUtils.notifySystemToScan(dest);
    return true;
  }
}
