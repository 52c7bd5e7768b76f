/*
 * Exposes three TextViews as public final fields. Each is set once by the constructor right after
 * ViewDataBinding is initialised, and ActivityHomeBindingImpl supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGuess;
  @NonNull
  public final TextView tvHome;
  @NonNull
  public final TextView tvTeleprompter;
  /**
   * Takes the views in field order (tvGuess, tvHome, tvTeleprompter) and stores them without null
   * checks.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGuess, TextView tvHome, TextView tvTeleprompter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGuess = tvGuess;
    this.tvHome = tvHome;
    this.tvTeleprompter = tvTeleprompter;
  }
}
