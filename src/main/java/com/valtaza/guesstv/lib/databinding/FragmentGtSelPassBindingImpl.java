/*
 * Binding whose only view is its root, an StkRecycleView exposed as passRecycler; with no
 * variables or observed fields, binding work reduces to tracking dirty flags.
 */
package com.valtaza.guesstv.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentGtSelPassBindingImpl extends FragmentGtSelPassBinding {

  /**
   * -1 sets every bit, so a pending rebind is reported until executeBindings first runs.
   */
  public long mDirtyFlags = -1L;

  public FragmentGtSelPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private FragmentGtSelPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRecycleView) bindings[0]
        );
    // passRecycler is bindings[0], the root; its plain tag is set to null, then setRootTag records
    // this binding on root.
    this.passRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
