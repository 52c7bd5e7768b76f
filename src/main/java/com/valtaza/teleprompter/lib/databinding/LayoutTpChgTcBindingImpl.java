package com.valtaza.teleprompter.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for a layout whose root is the recycler view itself, so it needs one slot and no id
 * table. Its state is a single dirty bit.
 */
public class LayoutTpChgTcBindingImpl extends LayoutTpChgTcBinding  {

  public long mDirtyFlags = -1L;

  public LayoutTpChgTcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and null include and id tables, so mapBindings only records the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private LayoutTpChgTcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (StkRecycleView) bindings[0]
        );
    // recyclerView and the root are the same view. Clearing its tag removes the lookup tag before
    // setRootTag stores this binding on it.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. executeBindings resets it to 0, with nothing to bind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
