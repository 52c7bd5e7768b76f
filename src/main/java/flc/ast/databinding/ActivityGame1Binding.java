/*
 * Abstract data-binding class for the first game screen, exposing its images, the StkRecycleView,
 * four answer text views, the level label, and tvGame1Last and tvGame1Next as final fields that
 * are set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityGame1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame1Back;
  @NonNull
  public final ImageView ivGame1Img;
  @NonNull
  public final ImageView ivGame1Tip;
  @NonNull
  public final ImageView ivGame1Wrong;
  @NonNull
  public final StkRecycleView rvGame1Text;
  @NonNull
  public final TextView tvGame1Answer1;
  @NonNull
  public final TextView tvGame1Answer2;
  @NonNull
  public final TextView tvGame1Answer3;
  @NonNull
  public final TextView tvGame1Answer4;
  @NonNull
  public final TextView tvGame1Last;
  @NonNull
  public final TextView tvGame1Level;
  @NonNull
  public final TextView tvGame1Next;
  /**
   * The parameter order must match the casts in ActivityGame1BindingImpl; several ImageView and
   * TextView parameters sit side by side, so a swap would compile yet bind the wrong view.
   */
  public ActivityGame1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame1Back, ImageView ivGame1Img, ImageView ivGame1Tip, ImageView ivGame1Wrong,
      StkRecycleView rvGame1Text, TextView tvGame1Answer1, TextView tvGame1Answer2,
      TextView tvGame1Answer3, TextView tvGame1Answer4, TextView tvGame1Last,
      TextView tvGame1Level, TextView tvGame1Next) {
    // Passes _localFieldCount to ViewDataBinding; the generated subclass gives 0, since it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame1Back = ivGame1Back;
    this.ivGame1Img = ivGame1Img;
    this.ivGame1Tip = ivGame1Tip;
    this.ivGame1Wrong = ivGame1Wrong;
    this.rvGame1Text = rvGame1Text;
    this.tvGame1Answer1 = tvGame1Answer1;
    this.tvGame1Answer2 = tvGame1Answer2;
    this.tvGame1Answer3 = tvGame1Answer3;
    this.tvGame1Answer4 = tvGame1Answer4;
    this.tvGame1Last = tvGame1Last;
    this.tvGame1Level = tvGame1Level;
    this.tvGame1Next = tvGame1Next;
  }
}
