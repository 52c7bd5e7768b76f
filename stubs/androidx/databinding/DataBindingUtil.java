/* Stand-in for the data-binding runtime (androidx.databinding, not served): inflates a layout and
 * builds its binding through the project's DataBinderMapperImpl, as the real runtime does. */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (attachToParent && parent != null) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(null, view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root) {
    ViewDataBinding binding = getBinding(root);
    if (binding != null) {
      return (T) binding;
    }
    // A null tag ends in a NullPointerException here, where the library throws
    // IllegalArgumentException for a view that is not a binding layout.
    String tag = (String) root.getTag();
    String layout = tag.substring("layout/".length(), tag.lastIndexOf('_'));
    int layoutId = root.getResources().getIdentifier(layout, "layout", root.getContext().getPackageName());
    return bind(null, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) sMapper.getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    Object tag = view.getTag();
    return tag instanceof ViewDataBinding ? (T) tag : null;
  }
}
