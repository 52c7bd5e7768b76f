/* Stand-in for the data-binding runtime (androidx.databinding, not served): the base class of the
 * generated bindings. mapBindings walks the inflated layout and collects the views a binding holds. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
  private final View mRoot;
  private LifecycleOwner mLifecycleOwner;

  /**
   * The component and field count are ignored in this stub, while the library keeps both and sizes
   * its field listeners by the count.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public void executePendingBindings() {
    executeBindings();
  }

  /**
   * The bindings run at once on the calling thread, unlike the library, which schedules the rebind
   * for the next frame.
   */
  protected void requestRebind() {
    executeBindings();
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindings();
  }

  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) {
      binding.mLifecycleOwner = mLifecycleOwner;
    }
  }

  protected void setRootTag(View view) {
    view.setTag(this);
  }

  /** Index 0 is the root; views with an id go to their index in viewsWithIds, views tagged
   * "binding_N" to N, and the root of an included layout (tagged "layout/NAME_0") to its index
   * in includes, bound as that layout's own binding. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tag = view.getTag();
    if (!isRoot && tag instanceof String) {
      String name = (String) tag;
      if (name.startsWith("binding_")) {
        bindings[Integer.parseInt(name.substring("binding_".length()))] = view;
      } else if (name.startsWith("layout/") && includes != null) {
        String layout = name.substring("layout/".length(), name.lastIndexOf('_'));
        for (int i = 0; i < includes.layouts.length; i++) {
          if (includes.layouts[i] != null && includes.layouts[i].equals(layout)) {
            bindings[includes.indexes[i]] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i]);
            return;
          }
        }
      }
    }
    int index = viewsWithIds == null || view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds, false);
      }
    }
  }

  public static class IncludedLayouts {
    String[] layouts;
    int[] indexes;
    int[] layoutIds;

    public IncludedLayouts(int bindingCount) {
    }

    /**
     * Only the last call's arrays are kept and index is ignored, unlike the library, which keeps
     * one set per index.
     */
    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts = layouts;
      this.indexes = indexes;
      this.layoutIds = layoutIds;
    }
  }
}
