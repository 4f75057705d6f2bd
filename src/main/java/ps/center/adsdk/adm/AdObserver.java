/*
 * Adapts an RxJava Observer so that subclasses handle errors without the Throwable. onSubscribe is
 * ignored; onNext and onComplete stay abstract.
 */
package ps.center.adsdk.adm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 广告加载观察者：失败时只通知 onError()，不关心异常内容。
 */
public abstract class AdObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError();
    }

    public abstract void onError();
}
