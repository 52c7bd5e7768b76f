/* Stand-in for the stark framework (the maker's base library, not served): a BaseNoModelFragment
 * that creates its presenter and attaches its view to it before initView(). */
package stark.common.basic.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMvpFragment<P extends BasePresenter, DB extends ViewDataBinding>
    extends BaseNoModelFragment<DB> {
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
}
