/* Stand-in for the stark framework's AssetUtil (not served): an asset file read as UTF-8 text. */
package stark.common.basic.utils;

import com.blankj.utilcode.util.ResourceUtils;

public class AssetUtil {
  public static String readFile2Str(String assetPath) {
    return ResourceUtils.readAssets2String(assetPath);
  }
}
