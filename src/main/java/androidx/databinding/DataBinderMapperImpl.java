/*
 * Maps a layout id to its generated binding class by reflection: the layout's resource entry name
 * becomes a class name, which is looked up in each package of PACKAGES in turn, and the first
 * class found is built with its (DataBindingComponent, View) constructor.
 */
package androidx.databinding;

import android.view.View;

/** The project's layout-to-binding mapper: layout "float_tp_view" is bound by FloatTpViewBindingImpl
 * in the databinding package of the module that holds it. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] PACKAGES = {
      "flc.ast.databinding.", "com.valtaza.teleprompter.lib.databinding.", "com.valtaza.guesstv.lib.databinding."};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
    StringBuilder name = new StringBuilder();
    // Turns snake_case into PascalCase: fragment_gt_sel_pass gives FragmentGtSelPass.
    for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    for (String pkg : PACKAGES) {
      Class<?> impl;
      try {
        impl = Class.forName(pkg + name + "BindingImpl");
      } catch (ClassNotFoundException e) {
        continue;
      }
      try {
        return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class)
            .newInstance(component, root);
      } catch (ReflectiveOperationException e) {
        // A class that is found but cannot be constructed ends the search rather than falling
        // through to later packages.
        throw new IllegalStateException("Cannot bind layout " + name, e);
      }
    }
    throw new IllegalArgumentException("No binding for layout " + name);
  }
}
