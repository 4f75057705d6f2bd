/*
 * Shared base for the ad players. It holds the AdInfo and context and turns SDK callbacks into
 * PlayerListener calls plus exposure and click reports. Subclasses implement show and call
 * callOnShow, callOnClick and callOnClose from their SDK listeners. reportId links the two
 * reports, so a click is reported only after an exposure and at most once per exposure.
 */
package ps.center.adsdk.player;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdReportHelper;
import ps.center.adsdk.view.dialog.AdShowCountHelper;
import ps.center.utils.LogUtils;

public abstract class BasePlayer {
    protected final AdInfo adInfo;
    public boolean closed = false;//是否已经触发关闭回调（避免多次触发）
    protected final Context context;
    /**
     * 0 before any exposure, the exposure time in milliseconds after callOnShow, and -1 once that
     * exposure's click has been reported.
     */
    protected long reportId;
    /**
     * Created for every player in the constructor; callOnClose dismisses it if it is showing.
     */
    protected SplashDialog splashDialog;
    protected PlayerListener playerListener;

    public abstract void show(FrameLayout container);

    /**
     * Callbacks fired before this is set reach no listener. Without a listener, callOnClose never
     * sets closed.
     */
    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public BasePlayer(Context context, AdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
        splashDialog = new SplashDialog(context);
    }

    /**
     * reportId is reset first, so a click that follows a show without adInfo is not reported. The
     * listener is told even when adInfo is null, but reporting and the show count need adInfo.
     */
    public void callOnShow(){
        reportId = 0;
        if (playerListener!=null){playerListener.onShow(adInfo);}
        if (adInfo == null) return;
        reportId = System.currentTimeMillis();
        // Logs nativeAdId when it is non-null and non-empty, otherwise adId.
        LogUtils.e("触发曝光上报， 上报id：%s, 广告id：%s",reportId, adInfo.nativeAdId==null||adInfo.nativeAdId.equals("")?"adId:"+adInfo.adId:"nativeAdId"+adInfo.nativeAdId);
        AdReportHelper.onExposure(adInfo);
        AdShowCountHelper.countAdd();
    }

    public void callOnClick(){
        if (playerListener!=null){playerListener.onClick(adInfo);}
        if (adInfo == null) return;
        // Example: show sets reportId to a timestamp, the first click reports and sets it to -1,
        // and a second click notifies the listener but returns here.
        if (reportId <= 0) return;
        LogUtils.e("触发点击上报，上报id：%s",reportId);
        reportId = -1;
        AdReportHelper.onClick(adInfo);
    }

    public void callOnClose(boolean isShow){
        try {
            Dialog splashDialog = this.splashDialog;
            if (splashDialog != null && splashDialog.isShowing()) {
                this.splashDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first call made while a listener is set reaches onClose. Later calls still
        // dismiss the dialog.
        if (playerListener!=null && !this.closed){
            this.closed = true;
            playerListener.onClose(isShow,adInfo);
        }
    }

    /**
     * 打印广告单元信息
     */
    public void printAdInfo(MediationAdEcpmInfo mediationAdEcpmInfo) {
        // A null info only logs a failure message and prints nothing else.
        if (mediationAdEcpmInfo == null) {
            LogUtils.ee("瀑布流代码位信息打印失败: mediationAdEcpmInfo = null");
            return;
        }

        LogUtils.e("多阶底价标签：" + mediationAdEcpmInfo.getLevelTag() + "\n" +
                "ECPM：" + mediationAdEcpmInfo.getEcpm() + "\n" +
                "原始代码位：" + mediationAdEcpmInfo.getSlotId() + "\n" +
                "竞价类型：" + mediationAdEcpmInfo.getReqBiddingType() + "\n" +
                "错误信息：" + mediationAdEcpmInfo.getErrorMsg() + "\n" +
                "代码位类型：" + mediationAdEcpmInfo.getRitType() + "\n" +
                "自定义ADN名称：" + mediationAdEcpmInfo.getCustomSdkName() + "\n" +
                "SDK名称：" + mediationAdEcpmInfo.getSdkName() + "\n" +
                "流量分组ID：" + mediationAdEcpmInfo.getSegmentId() + "\n");
    }
}
