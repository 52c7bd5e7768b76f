/* Stand-in for the stark framework (not served): the provider of the ad rows a list may hold, a
 * full-width blank row of the given height in dp; with no ads here, no item takes it. */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
  private final int mHeightDp;

  public StkSingleSpanProvider(int heightDp) {
    mHeightDp = heightDp;
  }

  @Override
  public int getItemViewType() {
    return -1;
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = new View(parent.getContext());
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(mHeightDp)));
    return new BaseViewHolder(view);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, T item) {
  }
}
