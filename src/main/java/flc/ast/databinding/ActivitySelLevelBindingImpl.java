/*
 * Binds the level-selection layout to ActivitySelLevelBinding with no data variables. mapBindings
 * scans the root view into a nine-slot array: eight slots for the IDs registered below and slot 0
 * for the root. The private constructor casts each slot to its view type and passes it up in the
 * base constructor's argument order. The binding then tags the root and marks itself dirty.
 * invalidateAll, hasPendingBindings and executeBindings set, read and clear mDirtyFlags under this
 * object's lock, and executeBindings has no expressions to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivitySelLevelBindingImpl extends ActivitySelLevelBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivSelLevelBack, 1);
    sViewsWithIds.put(R.id.tvSelLevelTitle, 2);
    sViewsWithIds.put(stark.common.api.R.id.event1Container, 3);
    sViewsWithIds.put(R.id.tvSelLevelNum, 4);
    sViewsWithIds.put(R.id.tvSelLevelPage, 5);
    sViewsWithIds.put(R.id.rvLevelList, 6);
    sViewsWithIds.put(R.id.tvSelLevelLast, 7);
    sViewsWithIds.put(R.id.tvSelLevelNext, 8);
  }
  public long mDirtyFlags = -1L;

  public ActivitySelLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  /**
   * Argument order differs from slot order. For example, rvLevelList in slot 6 is the third view
   * argument, and tvSelLevelLast and tvSelLevelNext in slots 7 and 8 come before tvSelLevelNum and
   * tvSelLevelPage in slots 4 and 5.
   */
  private ActivitySelLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkRecycleView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it at once. Until that runs,
    // hasPendingBindings keeps returning true.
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
