package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract view holder exposing two included layout bindings and a small image view, each stored
 * once by the constructor and final afterwards.
 */
public abstract class FloatTpViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTpMainHBinding layoutTpMainH;

  @NonNull
  public final LayoutTpMainVBinding layoutTpMainV;

  @NonNull
  public final ImageView ivFloatSmall;

  /**
   * The subclass passes 2 for _localFieldCount, one local field per included binding.
   */
  public FloatTpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTpMainHBinding layoutTpMainH, LayoutTpMainVBinding layoutTpMainV,
      ImageView ivFloatSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTpMainH = layoutTpMainH;
    this.layoutTpMainV = layoutTpMainV;
    this.ivFloatSmall = ivFloatSmall;
  }
}
