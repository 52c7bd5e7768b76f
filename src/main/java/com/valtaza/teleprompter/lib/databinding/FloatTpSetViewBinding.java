package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRadioGroup;

/**
 * Abstract view holder for a layout made of two included sub-layout bindings, a close image and a
 * radio group. The constructor fills each final field once.
 */
public abstract class FloatTpSetViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTpAdjustBinding layoutTpAdjust;

  @NonNull
  public final LayoutTpChgTcBinding layoutTpChgTc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StkRadioGroup rgContainer;

  /**
   * Views arrive already located and are only stored here. _localFieldCount goes to
   * ViewDataBinding, which sizes its per-field listener table from it; the subclass passes 2, one
   * per included binding.
   */
  public FloatTpSetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTpAdjustBinding layoutTpAdjust, LayoutTpChgTcBinding layoutTpChgTc, ImageView ivClose,
      RadioButton rbAdjust, RadioButton rbTaiCi, StkRadioGroup rgContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTpAdjust = layoutTpAdjust;
    this.layoutTpChgTc = layoutTpChgTc;
    this.ivClose = ivClose;
    this.rgContainer = rgContainer;
  }
}
