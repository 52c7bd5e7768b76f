/*
 * Binds the recommend screen's layout to ActivityRecommendBinding without any data variables. The
 * public constructor has mapBindings walk the root view and fill a six-slot array. Each view whose
 * ID appears in sViewsWithIds goes into the slot mapped to that ID, and the root goes into slot 0.
 * The private constructor casts those slots into the base-class fields. Dirty state lives in
 * mDirtyFlags under this object's lock: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivityRecommendBindingImpl extends ActivityRecommendBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is a slot in the bindings array. The private constructor reads the same indices,
    // so changing a number here means changing the matching cast there.
    sViewsWithIds.put(R.id.ivRecommendBack, 1);
    sViewsWithIds.put(R.id.tvRecommendTitle, 2);
    sViewsWithIds.put(stark.common.api.R.id.event1Container, 3);
    sViewsWithIds.put(R.id.refreshTabItem, 4);
    sViewsWithIds.put(R.id.rvRecommendList, 5);
  }
  public long mDirtyFlags = -1L;

  public ActivityRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
    // No observable fields are registered, because the local field count passed up is 0, so no
    // field change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
