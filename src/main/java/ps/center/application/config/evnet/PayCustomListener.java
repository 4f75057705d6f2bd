/*
 * Gives all four payment hooks empty bodies, and the pre-open check answers true, so a subclass
 * overrides only the hooks it needs while the class itself stays abstract.
 */
package ps.center.application.config.evnet;

import android.content.Intent;

import androidx.annotation.Nullable;

import ps.center.application.databinding.BusinessActivityPayBinding;
import ps.center.centerinterface.bean.PayPage;

public abstract class PayCustomListener extends PayCustomAbsListener {

    @Override
    public void rootBindingObj(@Nullable BusinessActivityPayBinding paysBinding) {
    }

    @Override
    public boolean readyDataOpenPayActivityBefore(String type, PayPage payPage) {
        // With no override, the check before opening the payment page always passes, whatever type
        // and PayPage are given.
        return true;
    }

    @Override
    public void payPageInitData(@Nullable Intent intent) {

    }

    @Override
    public void payPageFinishEnd() {

    }
}
