/*
 * Gives typed access to the teleprompter screen's views: an edit field for the content, an image
 * for recording, three action texts for clearing, instant shot and saving, and a tip label. A
 * subclass looks the views up under the root and passes them in, and the constructor stores each
 * in a final field after the ViewDataBinding setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTeleprompterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;
  @NonNull
  public final ImageView ivRecord;
  @NonNull
  public final TextView tvClearLines;
  @NonNull
  public final TextView tvInstantShot;
  @NonNull
  public final TextView tvSaveLines;
  @NonNull
  public final TextView tvTeleprompterTip;
  /**
   * Arguments after the first three arrive in field order and are stored as given.
   */
  public FragmentTeleprompterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView ivRecord, TextView tvClearLines, TextView tvInstantShot,
      TextView tvSaveLines, TextView tvTeleprompterTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivRecord = ivRecord;
    this.tvClearLines = tvClearLines;
    this.tvInstantShot = tvInstantShot;
    this.tvSaveLines = tvSaveLines;
    this.tvTeleprompterTip = tvTeleprompterTip;
  }
}
