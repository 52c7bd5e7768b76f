/*
 * Holds direct references to the eighteen views of a screen whose four option slots A to D each
 * have a StkRelativeLayout container, a TextView and an ImageView mark, plus back, picture, tip,
 * level, last and next views. The constructor first hands the component and root to
 * ViewDataBinding and then fills each final field exactly once. ActivityGame3BindingImpl is the
 * subclass that locates the views and calls this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Abstract so that a subclass decides how the views are located. The fields are public and final,
 * so code using the binding reads them directly and can never reassign them after construction.
 */
public abstract class ActivityGame3Binding extends ViewDataBinding {
  /**
   * Option slots A, B, C and D repeat the same trio of fields (container, text, mark image), so
   * adding or renaming one letter's field means doing the same for the other three.
   */
  @NonNull
  public final ImageView ivGame3Back;
  @NonNull
  public final ImageView ivGame3Img;
  @NonNull
  public final ImageView ivGame3MarkA;
  @NonNull
  public final ImageView ivGame3MarkB;
  @NonNull
  public final ImageView ivGame3MarkC;
  @NonNull
  public final ImageView ivGame3MarkD;
  @NonNull
  public final ImageView ivGame3Tip;
  @NonNull
  public final StkRelativeLayout rlGame3OptionA;
  @NonNull
  public final StkRelativeLayout rlGame3OptionB;
  @NonNull
  public final StkRelativeLayout rlGame3OptionC;
  @NonNull
  public final StkRelativeLayout rlGame3OptionD;
  @NonNull
  public final TextView tvGame3Last;
  @NonNull
  public final TextView tvGame3Level;
  @NonNull
  public final TextView tvGame3Next;
  @NonNull
  public final TextView tvGame3OptionA;
  @NonNull
  public final TextView tvGame3OptionB;
  @NonNull
  public final TextView tvGame3OptionC;
  @NonNull
  public final TextView tvGame3OptionD;
  /**
   * Parameters arrive in field declaration order, and ActivityGame3BindingImpl must pass them in
   * that order. Swapping two parameters of the same type still compiles but wires the wrong view.
   * _localFieldCount sizes the base class's table of observed local fields.
   */
  public ActivityGame3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame3Back,
      ImageView ivGame3Img,
      ImageView ivGame3MarkA,
      ImageView ivGame3MarkB,
      ImageView ivGame3MarkC,
      ImageView ivGame3MarkD,
      ImageView ivGame3Tip,
      StkRelativeLayout rlGame3OptionA,
      StkRelativeLayout rlGame3OptionB,
      StkRelativeLayout rlGame3OptionC,
      StkRelativeLayout rlGame3OptionD,
      TextView tvGame3Last,
      TextView tvGame3Level,
      TextView tvGame3Next,
      TextView tvGame3OptionA,
      TextView tvGame3OptionB,
      TextView tvGame3OptionC,
      TextView tvGame3OptionD) {
    // The base constructor must run first. Each assignment below then copies a reference without a
    // null check, so the @NonNull promise rests on the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame3Back = ivGame3Back;
    this.ivGame3Img = ivGame3Img;
    this.ivGame3MarkA = ivGame3MarkA;
    this.ivGame3MarkB = ivGame3MarkB;
    this.ivGame3MarkC = ivGame3MarkC;
    this.ivGame3MarkD = ivGame3MarkD;
    this.ivGame3Tip = ivGame3Tip;
    this.rlGame3OptionA = rlGame3OptionA;
    this.rlGame3OptionB = rlGame3OptionB;
    this.rlGame3OptionC = rlGame3OptionC;
    this.rlGame3OptionD = rlGame3OptionD;
    this.tvGame3Last = tvGame3Last;
    this.tvGame3Level = tvGame3Level;
    this.tvGame3Next = tvGame3Next;
    this.tvGame3OptionA = tvGame3OptionA;
    this.tvGame3OptionB = tvGame3OptionB;
    this.tvGame3OptionC = tvGame3OptionC;
    this.tvGame3OptionD = tvGame3OptionD;
  }
}
