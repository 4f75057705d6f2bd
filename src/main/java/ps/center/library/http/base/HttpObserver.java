/*
 * Adapts an RxJava Observer to three callbacks for screens. Each check reads activity.isFinishing,
 * so a closed screen gets no callbacks. The Disposable is not kept.
 */
package ps.center.library.http.base;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import ps.center.library.http.LogUtils;
import retrofit2.HttpException;

/**
 * RxJava observer of a request: each item goes to success, a failure to err (the HTTP status for
 * an HTTP error, -1 otherwise), and end follows either. Nothing is delivered once the activity
 * is finishing.
 */
public abstract class HttpObserver<T> implements Observer<T> {

    private final Activity activity;

    public HttpObserver(Activity activity) {
        this.activity = activity;
    }

    public abstract void success(T data);

    public abstract void err(int errCode, String msg);

    public abstract void end();

    private boolean gone() {
        // A null activity never suppresses delivery.
        return activity != null && activity.isFinishing();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (gone()) return;
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        // Logged before the activity check, so errors are recorded even when nothing is delivered.
        LogUtils.e("http error: %s", e.toString());
        if (gone()) return;
        // Example: a 404 answer gives 404; a timeout or IOException gives -1. A null message is
        // passed as "null".
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        err(code, String.valueOf(e.getMessage()));
        end();
    }

    @Override
    public void onComplete() {
        if (gone()) return;
        end();
    }
}
