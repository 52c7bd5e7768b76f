/* Stand-in for the stark framework (the maker's base library, not served): a BaseNoModelFragment
 * that creates its presenter and attaches its view to it before initView(), and passes list item
 * clicks to onItemClickCallback. */
package stark.common.basic.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseMvpFragment<P extends BasePresenter, DB extends ViewDataBinding>
    extends BaseNoModelFragment<DB> implements OnItemClickListener {
  protected P mPresenter;

  @SuppressWarnings("unchecked")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mPresenter = createPresenter();
    mPresenter.attachView(getIView());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  protected abstract P createPresenter();

  protected abstract IView getIView();

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    onItemClickCallback(adapter, view, position);
  }

  protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
  }
}
