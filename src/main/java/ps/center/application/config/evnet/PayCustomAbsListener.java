/*
 * Declares the hooks a payment screen calls out to. They are a boolean check made before that
 * screen opens, the hand-over of its view binding and of its launch Intent (either may be null),
 * and a notice that the payment flow has ended.
 */
package ps.center.application.config.evnet;

import android.content.Intent;

import androidx.annotation.Nullable;

import ps.center.application.databinding.BusinessActivityPayBinding;
import ps.center.centerinterface.bean.PayPage;

public abstract class PayCustomAbsListener {

    /**
     * 打开支付页面之前的回调
     *
     * @param type    支付方式
     * @param payPage 业务支付实体
     **/
    public abstract boolean readyDataOpenPayActivityBefore(String type, PayPage payPage);

    /**
     * 回调支付Activity绑定对象
     **/
    public abstract void rootBindingObj(@Nullable BusinessActivityPayBinding payBinding);

    /**
     * 支付页面得到传递过来的数据
     **/
    public abstract void payPageInitData(@Nullable Intent intent);

    /**
     * 业务支付结束调用
     **/
    public abstract void payPageFinishEnd();

}
