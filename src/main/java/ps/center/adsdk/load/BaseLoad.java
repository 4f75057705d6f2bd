/*
 * Runs a self-repeating load loop for one ad source. When isMeet reports the cache is full,
 * startLoad just waits meetDuration and checks again. Otherwise it runs loading on an IO thread
 * and observes the result on the main thread, where each emitted item goes to loaded. Completion
 * and errors both schedule another startLoad, so once started the loop never stops on its own.
 */
package ps.center.adsdk.load;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import ps.center.adsdk.adm.AdObserver;

public abstract class BaseLoad<T> extends Load{
    protected final BaseAdLoad baseAdLoad;
    public long lastErrorTime;
    public long lastCompleteTime;
    public BaseLoad(BaseAdLoad baseAdLoad) {
        this.baseAdLoad = baseAdLoad;

    }

    /**
     * Adds a random offset below 9999999 to the current time as a number, rather than joining the
     * two as text.
     */
    public long getRandomEventId() {
        return System.currentTimeMillis() + new Random().nextInt(9999999);
    }

    public abstract boolean isMeet();

    /**
     * 创建任务到线程池，并且自动灾难恢复、轮训等
     */
    public void startLoad() {
        if (isMeet()) {
         new Handler(Looper.getMainLooper()).postDelayed(() -> {
                startLoad();
            }, meetDuration);
        } else {
            Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                    loading(emitter);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdObserver<T>() {
                @Override
                public void onComplete() {
                    // A completion within 200 ms of the last one is ignored, so two endings close
                    // together schedule only one next load. The next load then waits 800 ms if the
                    // cache is full and 300 ms if not.
                    if((System.currentTimeMillis() - lastCompleteTime) < 200L) return;
                    lastCompleteTime = System.currentTimeMillis();
                    if (isMeet()) {
                        new Handler(Looper.getMainLooper()).postDelayed(()-> {
                            retryAfterMeet();
                        }, meetDuration);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(()-> {
                            retryAfterNotMeet();
                        }, notMeetDuration);
                    }
                }

                @Override
                public void onError() {
                    // An error within 9900 ms of the last one is dropped, so a burst of errors
                    // schedules a single retry, 10000 ms later.
                    if((System.currentTimeMillis() - lastErrorTime) < 9900L) return;
                    lastErrorTime = System.currentTimeMillis();
                        new Handler(Looper.getMainLooper()).postDelayed(()-> {
                            retryAfterError();
                        }, errDuration);

                }

                @Override
                public void onNext(T t) {
                    loaded(t);
                }

                private void retryAfterMeet() {
                    startLoad();
                }

                private void retryAfterNotMeet() {
                    startLoad();
                }

                private void retryAfterError() {
                    startLoad();
                }
            });
        }
    }

    /**
     * 加载
     * @param emitter emitter
     */
    public abstract void loading(ObservableEmitter<T> emitter);

    /**
     * 加载成功后缓存
     * @param t t
     */
    public abstract void loaded(T t);

}
