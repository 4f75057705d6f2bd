/*
 * Adds a BaseFragmentVB subclass to a Robolectric activity and checks the order of its hooks:
 * getLayout, then initData with a BundleGet over the fragment's arguments, then setListener. By
 * the time setListener runs, the fragment's view must already be the binding's root. Page logs
 * each hook in calls, and the test compares the whole list in order.
 */
package ps.center.views.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.databinding.BusinessActivityDebugBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsBaseFragmentTest {

    public static class Page extends BaseFragmentVB<BusinessActivityDebugBinding> {
        final List<String> calls = new ArrayList<>();

        @Override
        public BusinessActivityDebugBinding getLayout() {
            calls.add("getLayout");
            return BusinessActivityDebugBinding.inflate(getLayoutInflater());
        }

        @Override
        public void initData(BundleGet bundleGet) {
            // url and index are in the arguments and come back as set; type is absent, so "none"
            // proves that the default is returned.
            calls.add("initData:" + bundleGet.getIntentValue("url", "") + ":" + bundleGet.getIntentValue("type", "none")
                    + ":" + bundleGet.getIntentValue("index", 0));
        }

        @Override
        public void setListener() {
            calls.add("setListener:" + (getView() == binding.getRoot()));
        }
    }

    @Test
    public void argumentsReachInitDataBeforeListeners() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        Bundle args = new Bundle();
        args.putString("url", "https://g/1.png");
        args.putInt("index", 2);
        page.setArguments(args);

        // commitNow runs the transaction at once, so the view and every hook have run when calls
        // is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(List.of("getLayout", "initData:https://g/1.png:none:2", "setListener:true"), page.calls);
    }
}
