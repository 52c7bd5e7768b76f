/*
 * Exposes eight views as public final fields: a StkEvent1Container, a back ImageView, a
 * StkRecycleView and five TextViews for last, next, number, page and title. The constructor
 * initialises ViewDataBinding with the component, root and local field count, then stores each
 * passed reference once without null checks.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelLevelBinding extends ViewDataBinding {
  @NonNull public final StkEvent1Container event1Container;
  @NonNull
  public final ImageView ivSelLevelBack;
  @NonNull
  public final StkRecycleView rvSelLevelList;
  /**
   * The five TextView fields share a type, so their constructor positions alone decide which view
   * each one holds.
   */
  @NonNull
  public final TextView tvSelLevelLast;
  @NonNull
  public final TextView tvSelLevelNext;
  @NonNull
  public final TextView tvSelLevelNum;
  @NonNull
  public final TextView tvSelLevelPage;
  @NonNull
  public final TextView tvSelLevelTitle;
  /**
   * Whatever subclass calls this must pass the five TextViews in the listed order: last, next,
   * num, page, title. A swap compiles but miswires the views.
   */
  public ActivitySelLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container,
      ImageView ivSelLevelBack, StkRecycleView rvSelLevelList,
      TextView tvSelLevelLast, TextView tvSelLevelNext, TextView tvSelLevelNum,
      TextView tvSelLevelPage, TextView tvSelLevelTitle) {
    // Must run before the assignments. The fields become usable only after the constructor
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivSelLevelBack = ivSelLevelBack;
    this.rvSelLevelList = rvSelLevelList;
    this.tvSelLevelLast = tvSelLevelLast;
    this.tvSelLevelNext = tvSelLevelNext;
    this.tvSelLevelNum = tvSelLevelNum;
    this.tvSelLevelPage = tvSelLevelPage;
    this.tvSelLevelTitle = tvSelLevelTitle;
  }
}
