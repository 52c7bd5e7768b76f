/*
 * Abstract data-binding class for the second game screen. It exposes back, picture and tip images,
 * four StkRelativeLayout option containers (A to D), four option text views, four mark images, a
 * level label, and tvGame2Last and tvGame2Next. All eighteen are final and set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityGame2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGame2Back;
  @NonNull
  public final ImageView ivGame2Img;
  /**
   * The four mark images come in A to D order, matching the option containers and texts with the
   * same letter.
   */
  @NonNull
  public final ImageView ivGame2MarkA;
  @NonNull
  public final ImageView ivGame2MarkB;
  @NonNull
  public final ImageView ivGame2MarkC;
  @NonNull
  public final ImageView ivGame2MarkD;
  @NonNull
  public final ImageView ivGame2Tip;
  @NonNull
  public final StkRelativeLayout rlGame2OptionA;
  @NonNull
  public final StkRelativeLayout rlGame2OptionB;
  @NonNull
  public final StkRelativeLayout rlGame2OptionC;
  @NonNull
  public final StkRelativeLayout rlGame2OptionD;
  @NonNull
  public final TextView tvGame2Last;
  @NonNull
  public final TextView tvGame2Level;
  @NonNull
  public final TextView tvGame2Next;
  @NonNull
  public final TextView tvGame2OptionA;
  @NonNull
  public final TextView tvGame2OptionB;
  @NonNull
  public final TextView tvGame2OptionC;
  @NonNull
  public final TextView tvGame2OptionD;
  /**
   * The parameter order must match the casts in ActivityGame2BindingImpl; long runs of ImageView,
   * StkRelativeLayout and TextView parameters mean that a swap compiles but wires the wrong view,
   * for example showing option B's text in C's slot.
   */
  public ActivityGame2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame2Back,
      ImageView ivGame2Img,
      ImageView ivGame2MarkA,
      ImageView ivGame2MarkB,
      ImageView ivGame2MarkC,
      ImageView ivGame2MarkD,
      ImageView ivGame2Tip,
      StkRelativeLayout rlGame2OptionA,
      StkRelativeLayout rlGame2OptionB,
      StkRelativeLayout rlGame2OptionC,
      StkRelativeLayout rlGame2OptionD,
      TextView tvGame2Last,
      TextView tvGame2Level,
      TextView tvGame2Next,
      TextView tvGame2OptionA,
      TextView tvGame2OptionB,
      TextView tvGame2OptionC,
      TextView tvGame2OptionD) {
    // The generated subclass passes 0 for _localFieldCount, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame2Back = ivGame2Back;
    this.ivGame2Img = ivGame2Img;
    this.ivGame2MarkA = ivGame2MarkA;
    this.ivGame2MarkB = ivGame2MarkB;
    this.ivGame2MarkC = ivGame2MarkC;
    this.ivGame2MarkD = ivGame2MarkD;
    this.ivGame2Tip = ivGame2Tip;
    this.rlGame2OptionA = rlGame2OptionA;
    this.rlGame2OptionB = rlGame2OptionB;
    this.rlGame2OptionC = rlGame2OptionC;
    this.rlGame2OptionD = rlGame2OptionD;
    this.tvGame2Last = tvGame2Last;
    this.tvGame2Level = tvGame2Level;
    this.tvGame2Next = tvGame2Next;
    this.tvGame2OptionA = tvGame2OptionA;
    this.tvGame2OptionB = tvGame2OptionB;
    this.tvGame2OptionC = tvGame2OptionC;
    this.tvGame2OptionD = tvGame2OptionD;
  }
}
