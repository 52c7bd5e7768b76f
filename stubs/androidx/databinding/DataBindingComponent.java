/* Stand-in for the data-binding runtime (androidx.databinding, not served): the component that
 * generated bindings are handed; this project's bindings use none of its adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}
