/* Stand-in for the stark framework's list adapter (not served): BRVAH's provider adapter whose
 * data items all take the provider of item type 1. */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
  public StkProviderMultiAdapter() {
    super(null);
  }

  public StkProviderMultiAdapter(int spanCount) {
    this();
  }

  @Override
  protected int getItemType(@NonNull List<? extends T> data, int position) {
    return 1;
  }

  public List<T> getValidData() {
    return getData();
  }
}
