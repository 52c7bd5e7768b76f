/*
 * Holds a back image, StkEvent1Container and StkEvent5Container instances, a TextView and an
 * EditText as public final fields. The constructor calls ViewDataBinding first and then assigns
 * each reference once. ActivityPlayUriBindingImpl resolves the views and passes them in this
 * order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityPlayUriBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final StkEvent1Container event1Container;
  @NonNull
  public final StkEvent5Container event5Container;
  @NonNull
  public final TextView playUriText;
  /**
   * An EditText, so callers read user-entered text from it directly.
   */
  @NonNull
  public final EditText uriText;

  /**
   * The two container parameters have different types, so swapping them fails to compile instead
   * of miswiring them.
   */
  public ActivityPlayUriBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage,
      StkEvent1Container event1Container,
      StkEvent5Container event5Container,
      TextView playUriText,
      EditText uriText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.playUriText = playUriText;
    this.uriText = uriText;
  }
}
