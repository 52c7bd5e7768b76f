/*
 * Builds the concrete binding for a layout whose root holds a frame with two included layouts and
 * four id-tagged views, mapping them into slots once at construction. mDirtyFlags is read and
 * written under the instance lock and holds one bit per include plus one bit for a full refresh.
 * This layout binds no expressions of its own, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both includes.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRadioGroup;

public class FloatTpSetViewBindingImpl extends FloatTpSetViewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 is the frame holding the includes, 2 and 3 are the included
    // layouts, and 4 to 7 are the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The view in slot 1 contains the two includes, placed in slots 2 and 3 in the same order as
    // the layout names and resource ids.
    sIncludes.setIncludes(1, 
            new String[] {"layout_tp_adjust", "layout_tp_chg_tc"},
            new int[] {2, 3},
            new int[] {com.valtaza.teleprompter.lib.R.layout.layout_tp_adjust,
                com.valtaza.teleprompter.lib.R.layout.layout_tp_chg_tc});
    // Lets mapBindings place views by their id into slots 4 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.rgContainer, 4);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.rbAdjust, 5);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.rbTaiCi, 6);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivClose, 7);
  }

  /**
   * Starting at -1 sets every bit, so the binding reads as dirty until the constructor's
   * invalidateAll sets 0x4. 0x1 marks a layoutTpChgTc change and 0x2 a layoutTpAdjust change.
   */
  public long mDirtyFlags = -1L;

  public FloatTpSetViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FloatTpSetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 local fields are the two includes, matching ids 0 and 1 in onFieldChange. Each cast
    // must match the view class mapped to that slot.
    super(bindingComponent, root, 2
        , (LayoutTpAdjustBinding) bindings[2]
        , (LayoutTpChgTcBinding) bindings[3]
        , (ImageView) bindings[7]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[6]
        , (StkRadioGroup) bindings[4]
        );
    // Makes this binding the container of each include, so the include's rebind requests are
    // routed through it.
    setContainedBinding(this.layoutTpAdjust);
    setContainedBinding(this.layoutTpChgTc);
    ((StkLinearLayout) bindings[0]).setTag(null);
    ((StkFrameLayout) bindings[1]).setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a full refresh replaces any single-include bits.
        mDirtyFlags = 0x4L;
    }
    // Both includes are marked dirty before requestRebind, so the one scheduled pass also covers
    // them.
    layoutTpAdjust.invalidateAll();
    layoutTpChgTc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports true if this binding or either include still has work. With own flags 0 and
        // layoutTpAdjust dirty, the result is still true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutTpAdjust.hasPendingBindings()) {
        return true;
    }
    if (layoutTpChgTc.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutTpAdjust.setLifecycleOwner(lifecycleOwner);
    layoutTpChgTc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is layoutTpChgTc and 1 is layoutTpAdjust. Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutTpChgTc((LayoutTpChgTcBinding) object, fieldId);
      case 1 :
        return onChangeLayoutTpAdjust((LayoutTpAdjustBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTpChgTc(LayoutTpChgTcBinding LayoutTpChgTc, int fieldId) {
    // 0 is the id for "all fields changed"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutTpAdjust(LayoutTpAdjustBinding LayoutTpAdjust, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Own flags are cleared first, then each include runs its pending bindings. Nothing else is
      // bound at this level.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTpAdjust);
    executeBindingsOn(layoutTpChgTc);
  }
}
