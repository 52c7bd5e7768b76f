/*
 * Declares the abstract binding for the recommend screen. It holds final references to the
 * screen's event container, back image, refresh layout and list, which the implementing subclass
 * passes in after finding them in the inflated layout.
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

public abstract class ActivityRecommendBinding extends ViewDataBinding {
  @NonNull public final StkEvent1Container event1Container;
  @NonNull
  public final ImageView recommendBackImage;
  @NonNull
  public final SmartRefreshLayout refreshTabLayout;
  @NonNull
  public final StkRecycleView recommendList;
  /**
   * The subclass calls this with views already cast from its bindings array. The first three
   * arguments go straight to ViewDataBinding.
   */
  public ActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container,
      ImageView recommendBackImage, SmartRefreshLayout refreshTabLayout,
      StkRecycleView recommendList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.recommendBackImage = recommendBackImage;
    this.refreshTabLayout = refreshTabLayout;
    this.recommendList = recommendList;
  }
}
