/*
 * Data-binding base for the vertical teleprompter float layout, with the same seven control icons
 * as the horizontal one, an AutoScrollView and a plain TextView, all final and set once.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.widget.AutoScrollView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class LayoutTpMainVBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivScale;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTransfer;

  /**
   * Holds the vertical scroller; the horizontal layout uses AutoHScrollView here instead.
   */
  @NonNull
  public final AutoScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  /**
   * llTop and tvCountDown are passed in but get no field, so they are reachable only through the
   * root view.
   */
  public LayoutTpMainVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHide, ImageView ivPlay, ImageView ivRotate, ImageView ivScale,
      ImageView ivSetting, ImageView ivTransfer, StkLinearLayout llTop, AutoScrollView scrollView,
      TextView tvContent, StkTextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHide = ivHide;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivScale = ivScale;
    this.ivSetting = ivSetting;
    this.ivTransfer = ivTransfer;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
  }
}
