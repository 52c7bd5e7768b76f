/*
 * Binds the teleprompter fragment's layout to FragmentTeleprompterBinding with no data variables.
 * mapBindings fills a seven-slot array: six slots hold the registered views and slot 0 holds the
 * root FrameLayout. The private constructor hands the views to the base class in its own argument
 * order, then tags the root and marks the binding dirty. Every bind cycle only toggles
 * mDirtyFlags: invalidateAll sets it to 1 and executeBindings resets it to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class FragmentTeleprompterBindingImpl extends FragmentTeleprompterBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivRecord, 1);
    sViewsWithIds.put(R.id.etContent, 2);
    sViewsWithIds.put(R.id.tvTeleprompterTip, 3);
    sViewsWithIds.put(R.id.tvClearLines, 4);
    sViewsWithIds.put(R.id.tvSaveLines, 5);
    sViewsWithIds.put(R.id.tvInstantShot, 6);
  }
  public long mDirtyFlags = -1L;

  public FragmentTeleprompterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentTeleprompterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is not slot order. etContent in slot 2 comes first, and tvTeleprompterTip in
    // slot 3 comes last after tvClearLines, tvInstantShot and tvSaveLines in slots 4, 6 and 5.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
    // There are no expressions to evaluate, so executing only clears the flag set by
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
