/*
 * Keeps a back image, a StkEvent1Container, a StkRecycleView and a no-data TextView as public
 * final fields, set once by the constructor after ViewDataBinding is initialised.
 * ActivityPlayLocalBindingImpl locates them by id and passes them in this parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPlayLocalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final StkEvent1Container event1Container;
  @NonNull
  public final StkRecycleView localList;
  @NonNull
  public final TextView noDataText;

  /**
   * Each argument has a distinct type, so a reordering in the subclass's super call fails to
   * compile instead of miswiring a view.
   */
  public ActivityPlayLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage,
      StkEvent1Container event1Container,
      StkRecycleView localList,
      TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.event1Container = event1Container;
    this.localList = localList;
    this.noDataText = noDataText;
  }
}
