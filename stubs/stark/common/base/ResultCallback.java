/* Stand-in for the stark framework's result callback (not served): what a request hands back,
 * success or not, a message and the result (null on failure). */
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback {
  void onResult(boolean success, String msg, @Nullable Object data);
}
