/*
 * Concrete binding for the second game layout, with no variables or expressions. A static table
 * gives each of the eighteen view ids an index in the bindings array, and the constructor casts
 * each slot to the base-class field for that view. The only state is a dirty flag: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivityGame2BindingImpl extends ActivityGame2Binding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivGame2Back, 1);
    sViewsWithIds.put(R.id.tvGame2Level, 2);
    sViewsWithIds.put(R.id.ivGame2Img, 3);
    sViewsWithIds.put(R.id.rlGame2OptionA, 4);
    sViewsWithIds.put(R.id.tvGame2OptionA, 5);
    sViewsWithIds.put(R.id.ivGame2MarkA, 6);
    sViewsWithIds.put(R.id.rlGame2OptionB, 7);
    sViewsWithIds.put(R.id.tvGame2OptionB, 8);
    sViewsWithIds.put(R.id.ivGame2MarkB, 9);
    sViewsWithIds.put(R.id.rlGame2OptionC, 10);
    sViewsWithIds.put(R.id.tvGame2OptionC, 11);
    sViewsWithIds.put(R.id.ivGame2MarkC, 12);
    sViewsWithIds.put(R.id.rlGame2OptionD, 13);
    sViewsWithIds.put(R.id.tvGame2OptionD, 14);
    sViewsWithIds.put(R.id.ivGame2MarkD, 15);
    sViewsWithIds.put(R.id.tvGame2Last, 16);
    sViewsWithIds.put(R.id.ivGame2Tip, 17);
    sViewsWithIds.put(R.id.tvGame2Next, 18);
  }
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 before any rebind runs.
   */
  public long mDirtyFlags = -1L;

  public ActivityGame2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root plus the eighteen ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private ActivityGame2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cast order follows the base constructor, not the index order: ivGame2MarkA is at 6 and is
    // the third parameter, and tvGame2Level is at 2 but comes thirteenth. The root at index 0 has
    // its tag cleared afterwards.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[7]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can later be found from the view.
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
    // Reports success for any id without storing anything, since no variables are bound.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to bind; clearing the flag makes hasPendingBindings return false until
        // the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
}
