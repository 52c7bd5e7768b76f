/*
 * Abstract binding exposing one StkRecycleView, passRecycler, that the generated subclass finds;
 * the other arguments go unchanged to ViewDataBinding.
 */
package com.valtaza.guesstv.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentGtSelPassBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView passRecycler;

  public FragmentGtSelPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView passRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passRecycler = passRecycler;
  }
}
