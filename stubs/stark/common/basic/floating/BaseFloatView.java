/* Stand-in for the stark framework's floating window base (not served): a view put into the
 * WindowManager of the application, built on first show from createContentView() and
 * createLayoutParams(). mContext is the application under the app's theme (its manifest's), so
 * that AppCompat widgets in the window are styled. */
package stark.common.basic.floating;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public abstract class BaseFloatView {
  protected Context mContext;
  protected WindowManager.LayoutParams mLayoutParams;
  private final WindowManager mWindowManager;
  private View mContentView;
  private boolean mShowing;

  public BaseFloatView() {
    mContext = new ContextThemeWrapper(Utils.getApp(), Utils.getApp().getApplicationInfo().theme);
    mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
  }

  @NonNull
  public abstract View createContentView();

  @NonNull
  public abstract WindowManager.LayoutParams createLayoutParams();

  public void show() {
    if (mContentView == null) {
      mContentView = createContentView();
      mLayoutParams = createLayoutParams();
    }
    if (!mShowing) {
      mWindowManager.addView(mContentView, mLayoutParams);
      mShowing = true;
    }
  }

  public void hide() {
    if (mShowing) {
      mWindowManager.removeView(mContentView);
      mShowing = false;
    }
  }

  public void updateViewLayoutParams() {
    if (mShowing) {
      mWindowManager.updateViewLayout(mContentView, mLayoutParams);
    }
  }
}
