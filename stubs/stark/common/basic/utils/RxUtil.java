/* Stand-in for the stark framework's RxJava helper (not served): runs doBackground on an I/O
 * thread and hands each value it emits to accept on the main thread. */
package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
  public interface Callback<T> {
    void doBackground(ObservableEmitter<T> emitter);

    void accept(T t);
  }

  public static <T> Disposable create(Callback<T> callback) {
    return Observable.create(callback::doBackground)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::accept, Throwable::printStackTrace);
  }
}
