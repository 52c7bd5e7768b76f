/*
 * Finds three TextViews by id with mapBindings into a 4-slot array and hands them to
 * ActivityHomeBinding. It tracks only whether a rebind is pending, because there are no variables
 * to apply, so executeBindings just clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

  /**
   * Slot numbers 1 to 3 leave slot 0 for the root view.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvHome, 1);
    sViewsWithIds.put(R.id.tvGuess, 2);
    sViewsWithIds.put(R.id.tvTeleprompter, 3);
  }
  /**
   * -1L marks every bit dirty until the constructor's invalidateAll call sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots and parameters differ in order: tvGuess is slot 2 but the first argument, and tvHome
    // is slot 1 but the second. Renumbering the map without updating this call misroutes the
    // views.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the single initial executeBindings pass, which only resets mDirtyFlags.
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
    // Returns true for every variable id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, because the local field count passed up is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
