/* Stand-in for the data-binding runtime (androidx.databinding, not served): maps a layout to the
 * binding class the project generates for it. */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId);
}
