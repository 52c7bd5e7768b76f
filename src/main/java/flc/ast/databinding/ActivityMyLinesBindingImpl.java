/*
 * Resolves the screen's views by id into a 6-slot array with mapBindings and casts them into
 * ActivityMyLinesBinding's constructor. It keeps a dirty flag that executeBindings simply clears,
 * because no variable or observed field exists.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivityMyLinesBindingImpl extends ActivityMyLinesBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view under ivMyLinesBack takes slot 1 (slot 0 being the root) and becomes the backImage
    // field.
    sViewsWithIds.put(R.id.ivMyLinesBack, 1);
    sViewsWithIds.put(R.id.tvAddLines, 2);
    sViewsWithIds.put(R.id.rvMyLines, 3);
    sViewsWithIds.put(R.id.tvMyLinesNoData, 4);
    // This id comes from the stark.common.api library's R, not the app's. mapBindings still finds
    // it because lookup is by numeric id within the root's view tree.
    sViewsWithIds.put(stark.common.api.R.id.event1Container, 5);
  }
  /**
   * Starts with all bits set, so a pending rebind is reported from the moment the object exists.
   */
  public long mDirtyFlags = -1L;

  public ActivityMyLinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root slot plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityMyLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's parameter order, not numerically: 2 (tvAddLines), 1, 5, 3,
    // then 4.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkEvent1Container) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues one rebind. Because executeBindings only clears the flag, the views stay as the
    // layout created them.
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
    // Every variable id is reported as set, yet nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable objects are tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
