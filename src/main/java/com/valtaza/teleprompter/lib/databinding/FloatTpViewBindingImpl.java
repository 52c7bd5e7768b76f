/*
 * Builds the concrete binding for a layout whose root directly holds two included layouts and one
 * image view, found once at construction. mDirtyFlags keeps one bit per include plus a
 * full-refresh bit under the instance lock. Refresh, pending checks, the lifecycle owner and
 * execution are all forwarded to both includes, because this layout has no expressions of its own.
 */
package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.view.container.StkRelativeLayout;

public class FloatTpViewBindingImpl extends FloatTpViewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, 1 is layout_tp_main_v, 2 is layout_tp_main_h and 3 is
    // ivFloatSmall.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The includes sit directly in the root view at slot 0, with no wrapping frame.
    sIncludes.setIncludes(0, 
            new String[] {"layout_tp_main_v", "layout_tp_main_h"},
            new int[] {1, 2},
            new int[] {com.valtaza.teleprompter.lib.R.layout.layout_tp_main_v,
                com.valtaza.teleprompter.lib.R.layout.layout_tp_main_h});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivFloatSmall, 3);
  }

  /**
   * Starting at -1 keeps the binding dirty until the constructor's invalidateAll sets 0x4. 0x1
   * tracks layoutTpMainV and 0x2 tracks layoutTpMainH.
   */
  public long mDirtyFlags = -1L;

  public FloatTpViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FloatTpViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is not slot order: the H binding in slot 2 is passed first and the V binding
    // in slot 1 second. Swapping these casts would throw ClassCastException.
    super(bindingComponent, root, 2
        , (LayoutTpMainHBinding) bindings[2]
        , (LayoutTpMainVBinding) bindings[1]
        , (ImageView) bindings[3]
        );
    // Makes this binding the container of both includes, so their rebind requests route through
    // it.
    setContainedBinding(this.layoutTpMainH);
    setContainedBinding(this.layoutTpMainV);
    ((StkRelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, dropping any single-include bits.
        mDirtyFlags = 0x4L;
    }
    // Both includes are invalidated before one rebind is scheduled for the whole tree.
    layoutTpMainV.invalidateAll();
    layoutTpMainH.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutTpMainV.hasPendingBindings()) {
        return true;
    }
    if (layoutTpMainH.hasPendingBindings()) {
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
    layoutTpMainV.setLifecycleOwner(lifecycleOwner);
    layoutTpMainH.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the V include and 1 is the H include. A bit is set only when fieldId is 0,
    // meaning all fields changed.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutTpMainV((LayoutTpMainVBinding) object, fieldId);
      case 1 :
        return onChangeLayoutTpMainH((LayoutTpMainHBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTpMainV(LayoutTpMainVBinding LayoutTpMainV, int fieldId) {
    // 0 is the id for "all fields changed"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutTpMainH(LayoutTpMainHBinding LayoutTpMainH, int fieldId) {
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
      // Own flags are cleared before the includes execute their bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTpMainV);
    executeBindingsOn(layoutTpMainH);
  }
}
