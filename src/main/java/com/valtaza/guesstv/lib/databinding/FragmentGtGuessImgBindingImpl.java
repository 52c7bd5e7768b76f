/*
 * Generated binding that finds its nine views by id and has no variables to bind. sViewsWithIds
 * gives each view id a slot in the array mapBindings fills, slot 0 being the root LinearLayout,
 * and the private constructor casts those slots into the parent's alphabetical parameter order.
 * Dirty flags are set on construction and by invalidateAll and cleared by executeBindings.
 */
package com.valtaza.guesstv.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class FragmentGtGuessImgBindingImpl extends FragmentGtGuessImgBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 9 must match the indices cast in the constructor: backButton is slot 1 and is
    // passed first, guessImage is slot 4 and is passed second.
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.titleImage, 2);
    sViewsWithIds.put(R.id.passNumText, 3);
    sViewsWithIds.put(R.id.guessImage, 4);
    sViewsWithIds.put(R.id.resultImage, 5);
    sViewsWithIds.put(R.id.selOptionRecycler, 6);
    sViewsWithIds.put(R.id.promptButton, 7);
    sViewsWithIds.put(R.id.optionRecycler, 8);
    sViewsWithIds.put(R.id.statView, 9);
  }
  public long mDirtyFlags = -1L;

  public FragmentGtGuessImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root plus the nine ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private FragmentGtGuessImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (stark.common.basic.view.container.StkEvent1Container) bindings[9]
        , (android.widget.ImageView) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any set bit marks the binding dirty until executeBindings clears it.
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
