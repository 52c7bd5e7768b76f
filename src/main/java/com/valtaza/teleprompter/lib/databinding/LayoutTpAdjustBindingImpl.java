/*
 * Concrete binding for a scroll-view-rooted layout of six id-tagged views. It has no variables and
 * no observed fields, so its whole state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class LayoutTpAdjustBindingImpl extends LayoutTpAdjustBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 6 are assigned by id and slot 0 is the root, giving 7 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.sbFontSize, 1);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvFontSize, 2);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvFontColor, 3);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.rvColor, 4);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.sbSpeed, 5);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvSpeed, 6);
  }

  /**
   * Starting at -1 makes the binding dirty from creation. Afterwards only bit 0x1 is ever set.
   */
  public long mDirtyFlags = -1L;

  public LayoutTpAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LayoutTpAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 local fields, there is nothing for onFieldChange to handle, so it always returns
    // false.
    super(bindingComponent, root, 0
        , (StkRecycleView) bindings[4]
        , (AppCompatSeekBar) bindings[1]
        , (AppCompatSeekBar) bindings[5]
        , (StkTextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        );
    ((StkNestedScrollView) bindings[0]).setTag(null);
    // The setTag(null) just before clears the lookup tag on the root. This line then stores the
    // binding on the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty and schedules a rebind. With no expressions, that rebind only
        // clears the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true only between invalidateAll and the next executeBindings.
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
      // Clearing the flag is the whole binding pass, since no views get values here.
      mDirtyFlags = 0;
    }
  }
}
