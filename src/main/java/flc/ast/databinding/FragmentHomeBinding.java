/*
 * Holds typed references to the home screen's views, the list and four text entries, so code can
 * reach them without lookups by id. A subclass resolves the views under the inflated root and
 * passes them to the constructor, which stores each in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView homeList;
  @NonNull
  public final TextView localVideoText;
  @NonNull
  public final TextView narrateText;
  @NonNull
  public final TextView playUriText;
  @NonNull
  public final TextView recommendText;
  /**
   * The first three arguments go straight to ViewDataBinding; the views that follow are stored in
   * the fields unchanged.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView homeList, TextView localVideoText, TextView narrateText,
      TextView playUriText, TextView recommendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeList = homeList;
    this.localVideoText = localVideoText;
    this.narrateText = narrateText;
    this.playUriText = playUriText;
    this.recommendText = recommendText;
  }
}
