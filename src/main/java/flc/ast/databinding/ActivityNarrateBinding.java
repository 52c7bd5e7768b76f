/*
 * Holds five views as public final fields: a back image, a StkEvent1Container, a StkRecycleView, a
 * SmartRefreshLayout and a title TextView. The constructor initialises ViewDataBinding first and
 * then stores each reference once. ActivityNarrateBindingImpl finds the views by id and calls it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityNarrateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final StkEvent1Container event1Container;
  @NonNull
  public final StkRecycleView narrateList;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView titleText;
  /**
   * Any change to this parameter order must be mirrored in the super call of
   * ActivityNarrateBindingImpl, where the slots are read as 1, 3, 5, 4, 2.
   */
  public ActivityNarrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, StkEvent1Container event1Container, StkRecycleView narrateList,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    // Runs before the assignments so the base class owns the root before any field refers to its
    // children.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.event1Container = event1Container;
    this.narrateList = narrateList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}
