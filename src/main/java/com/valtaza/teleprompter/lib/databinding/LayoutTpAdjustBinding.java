package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Abstract view holder for two seek bars, three text views and a recycler view, each stored in a
 * final non-null field by the constructor.
 */
public abstract class LayoutTpAdjustBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvColor;

  @NonNull
  public final AppCompatSeekBar sbFontSize;

  @NonNull
  public final AppCompatSeekBar sbSpeed;

  @NonNull
  public final StkTextView tvFontColor;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Views arrive already located and are only stored. The subclass must pass its slots in exactly
   * this parameter order, because each argument is cast to the declared type.
   */
  public LayoutTpAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvColor, AppCompatSeekBar sbFontSize, AppCompatSeekBar sbSpeed,
      StkTextView tvFontColor, TextView tvFontSize, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColor = rvColor;
    this.sbFontSize = sbFontSize;
    this.sbSpeed = sbSpeed;
    this.tvFontColor = tvFontColor;
    this.tvFontSize = tvFontSize;
    this.tvSpeed = tvSpeed;
  }
}
