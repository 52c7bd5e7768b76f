/* Stand-in for the stark framework's presenter base (not served): holds the view that
 * BaseMvpFragment hands it. */
package stark.common.basic.base;

public abstract class BasePresenter<V extends IView> {
  protected V view;

  public void attachView(V view) {
    this.view = view;
  }
}
