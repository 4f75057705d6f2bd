/*
 * Base activity that fixes the order of setup in onCreate and undoes its stack registration in
 * onDestroy. Subclasses supply the binding and fill it in the two hooks.
 */
package ps.center.views.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import ps.center.utils.ActivityStackUtils;
import ps.center.views.ViewsLibraryConfig;

/**
 * Activity on a view binding: binding = getLayout() is the content view, then
 * initData(starting intent), then setListener().
 */
public abstract class BaseActivityVB<T extends ViewBinding> extends AppCompatActivity {

    public T binding;

    public abstract T getLayout();

    public abstract void initData(IntentGet intentGet);

    public void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before any content is shown; it blocks screenshots and screen recording
        // of this window.
        if (ViewsLibraryConfig.IS_OPEN_ALL_FLAG_SECURE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        ActivityStackUtils.getInstance().addActivity(this);
        // binding is set here, before initData and setListener, so both can rely on it; subclasses
        // must not use it earlier.
        binding = getLayout();
        setContentView(binding.getRoot());
        initData(new IntentGet(getIntent()));
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackUtils.getInstance().removeActivity(this);
    }
}
