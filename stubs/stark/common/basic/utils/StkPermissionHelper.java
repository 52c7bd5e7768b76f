/* Stand-in for the stark framework's permission helper (not served): hands the request on to
 * utilcode's PermissionUtils. "stark.permission.ACCESS_IMAGE_VIDEO" stands for the permissions to
 * read images and videos on the running SDK. The description is for the rationale the real helper
 * shows; here the system's request dialog is all. */
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
  public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

  public static Request permission(String... permissions) {
    List<String> list = new ArrayList<>();
    for (String permission : permissions) {
      if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
        list.add(permission);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        list.add(Manifest.permission.READ_MEDIA_IMAGES);
        list.add(Manifest.permission.READ_MEDIA_VIDEO);
      } else {
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      }
    }
    return new Request(list.toArray(new String[0]));
  }

  public abstract static class ACallback {
    public void onGranted() {
    }

    public void onDenied(boolean isAlwaysDenied) {
    }
  }

  public static class Request {
    private final String[] permissions;
    private ACallback callback;

    Request(String[] permissions) {
      this.permissions = permissions;
    }

    public Request reqPermissionDesc(String desc) {
      return this;
    }

    public Request callback(ACallback callback) {
      this.callback = callback;
      return this;
    }

    public void request() {
      PermissionUtils.permission(permissions).callback(new PermissionUtils.SingleCallback() {
        @Override
        public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever,
            List<String> denied) {
          if (callback == null) {
            return;
          }
          if (isAllGranted) {
            callback.onGranted();
          } else {
            callback.onDenied(!deniedForever.isEmpty());
          }
        }
      }).request();
    }
  }
}
