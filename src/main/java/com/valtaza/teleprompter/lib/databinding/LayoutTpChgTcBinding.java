package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Abstract view holder whose only view is a recycler view, stored once by the constructor.
 */
public abstract class LayoutTpChgTcBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView recyclerView;

  public LayoutTpChgTcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
