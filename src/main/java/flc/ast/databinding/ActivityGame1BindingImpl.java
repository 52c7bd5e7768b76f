/*
 * Concrete binding for the first game layout, with no variables or expressions. A static table
 * maps view ids to slots in the bindings array, and the constructor casts those slots into the
 * base-class fields. The dirty flag is the only state: invalidateAll sets it, and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivityGame1BindingImpl extends ActivityGame1Binding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivGame1Back, 1);
    sViewsWithIds.put(R.id.tvGame1Level, 2);
    sViewsWithIds.put(R.id.ivGame1Img, 3);
    sViewsWithIds.put(R.id.ivGame1Wrong, 4);
    sViewsWithIds.put(R.id.tvGame1Answer1, 5);
    sViewsWithIds.put(R.id.tvGame1Answer2, 6);
    sViewsWithIds.put(R.id.tvGame1Answer3, 7);
    sViewsWithIds.put(R.id.tvGame1Answer4, 8);
    sViewsWithIds.put(R.id.rvGame1Text, 9);
    sViewsWithIds.put(R.id.tvGame1Last, 10);
    sViewsWithIds.put(R.id.ivGame1Tip, 11);
    sViewsWithIds.put(R.id.tvGame1Next, 12);
  }
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with the single bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public ActivityGame1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0 plus the twelve ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityGame1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match the table: tvGame1Level is at 2 and reaches the base class's
    // tvGame1Level parameter, and the root at 0 has its tag cleared afterwards.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[12]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Tags the root so that the binding can later be looked up from the view.
    setRootTag(root);
    // Marks everything dirty and schedules a rebind, which here only clears the flag.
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
    // Accepts any variable id without storing anything, since no variables are bound.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }
}
