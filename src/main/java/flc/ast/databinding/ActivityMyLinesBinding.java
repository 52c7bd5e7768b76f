/*
 * Keeps five views as public final fields filled once in the constructor: an add-lines label, a
 * back image, a StkEvent1Container, a RecyclerView and a no-data label. Field names differ from
 * the view ids used by ActivityMyLinesBindingImpl; for example, linesList comes from rvMyLines and
 * noDataText from tvMyLinesNoData.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityMyLinesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addLinesText;
  @NonNull
  public final ImageView backImage;
  @NonNull public final StkEvent1Container event1Container;
  @NonNull
  public final RecyclerView linesList;
  @NonNull
  public final TextView noDataText;
  /**
   * Parameter order must match the super call in ActivityMyLinesBindingImpl. The two TextViews sit
   * at both ends, so swapping them would still compile.
   */
  public ActivityMyLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addLinesText, ImageView backImage, StkEvent1Container event1Container,
      RecyclerView linesList, TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLinesText = addLinesText;
    this.backImage = backImage;
    this.event1Container = event1Container;
    this.linesList = linesList;
    this.noDataText = noDataText;
  }
}
