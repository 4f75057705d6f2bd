/*
 * Waits up to duration ms for an ad to appear in a shared cache, checking every 100 ms. It reports
 * the first ad found, or a failure once time runs out.
 */
package ps.center.adsdk.load;

import android.os.CountDownTimer;

import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.utils.LogUtils;

public class LoadedCache {
    public final List<AdInfo> cache;
    public CountDownTimer timer;
    public AdLoadedListener listener;
    public final int duration;

    public LoadedCache(List<AdInfo> cache, int duration, AdLoadedListener listener) {
        this.cache = cache;
        this.listener = listener;
        this.duration = duration;
    }

    public void execute() {
        // A non-null timer means a wait is already running, so calling execute again on the same
        // object does nothing.
        if(timer == null) {
            timer = new CountDownTimer(duration, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if(cache != null && cache.size() > 0) {
                        if(listener != null) {
                            // The ad at index 0 is handed over and removed. The listener is then
                            // cleared so that onFinish skips fail, which means each listener gets
                            // exactly one of success or fail.
                            listener.success(cache.get(0));
                            cache.remove(0);
                            timer.cancel();
                            timer = null;
                            listener = null;
                            LogUtils.ee("vip模式---> 获取广告成功。");
                        }
                    }
                }

                @Override
                public void onFinish() {
                    LogUtils.ee("vip模式---> 获取广告失败，原因为：超时");
                    if(listener != null) {
                        listener.fail();
                        listener = null;
                    }
                }
            };
            timer.start();
        }
    }
}
