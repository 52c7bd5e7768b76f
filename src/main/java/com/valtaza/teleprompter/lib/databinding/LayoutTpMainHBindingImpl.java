package com.valtaza.teleprompter.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtaza.teleprompter.lib.widget.AutoHScrollView;
import com.valtaza.teleprompter.lib.widget.VerticalTextView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Concrete binding for a linear-layout-rooted layout of eleven id-tagged views: a top bar, seven
 * image views, an AutoHScrollView, a VerticalTextView for content and a countdown text. It has no
 * variables or observed fields, so its state is one dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
public class LayoutTpMainHBindingImpl extends LayoutTpMainHBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, and this table assigns slots 1 to 11 by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.llTop, 1);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivHide, 2);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivSetting, 3);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivRotate, 4);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivClose, 5);
    // The scrollView and tvContent ids come from other packages' R classes. Lookup finds those
    // views only if the layout uses these same ids.
    sViewsWithIds.put(com.kwad.sdk.R.id.scrollView, 6);
    sViewsWithIds.put(stark.common.api.R.id.tvContent, 7);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.tvCountDown, 8);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivScale, 9);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivPlay, 10);
    sViewsWithIds.put(com.valtaza.teleprompter.lib.R.id.ivTransfer, 11);
  }

  /**
   * Starting at -1 keeps the binding dirty until invalidateAll sets 0x1.
   */
  public long mDirtyFlags = -1L;

  public LayoutTpMainHBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private LayoutTpMainHBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order: ivClose is slot 5 but passed first, and
    // llTop is slot 1 but passed eighth. Each cast must match the view class in that slot.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[10]
        , (ImageView) bindings[4]
        , (ImageView) bindings[9]
        , (ImageView) bindings[3]
        , (ImageView) bindings[11]
        , (StkLinearLayout) bindings[1]
        , (AutoHScrollView) bindings[6]
        , (VerticalTextView) bindings[7]
        , (StkTextView) bindings[8]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // The setTag(null) above clears the root's lookup tag. This line then stores the binding on
    // the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty and schedules a rebind, which only clears the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true only until executeBindings runs.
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
    // Nothing is bound, so resetting the flag completes the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
