/*
 * Finds twelve views by id into a 13-slot array with mapBindings, casts them into
 * ActivityPlayFormatBinding's constructor, tags the root and queues one rebind. Without variables
 * or observed fields, the dirty flag is the only state. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sbdan.cbawbd.dvabz.R;

public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 12 follow the parent constructor's parameter order exactly, so slot n is the n-th
    // view argument. For example, tvFormatMkv is slot 7 and the seventh argument.
    sViewsWithIds.put(R.id.ivPlayFormatBack, 1);
    // Id taken from stark.common.api.R. Slot 2 stays null if no such view lies under the root.
    sViewsWithIds.put(stark.common.api.R.id.event1Container, 2);
    sViewsWithIds.put(R.id.ivPlayStart, 3);
    sViewsWithIds.put(R.id.tvCurrentTime, 4);
    sViewsWithIds.put(R.id.tvFormat3gp, 5);
    sViewsWithIds.put(R.id.tvFormatAvi, 6);
    sViewsWithIds.put(R.id.tvFormatMkv, 7);
    sViewsWithIds.put(R.id.tvFormatMov, 8);
    sViewsWithIds.put(R.id.tvFormatMp4, 9);
    sViewsWithIds.put(R.id.tvPlayFormatComp, 10);
    sViewsWithIds.put(R.id.tvTotalTime, 11);
    sViewsWithIds.put(R.id.videoView, 12);
  }
  /**
   * -1L (every bit set) counts as pending until the first executeBindings call.
   */
  public long mDirtyFlags = -1L;

  public ActivityPlayFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one root slot plus the twelve listed ids. A missing id leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityPlayFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts run in the argument list, so a view of the wrong type fails the whole construction
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.VideoView) bindings[12]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Makes the binding reachable from its root view through the root's tag.
    setRootTag(root);
    // Sets the flag to 0x1 and requests the initial rebind.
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
    // All ids are accepted without effect.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so false is the only answer.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing to 0 completes the pass. No view is written.
        mDirtyFlags = 0;
    }
  }
}
