/*
 * Keeps live activities in one list on a single shared instance, guarded by its monitor.
 * Activities are added on create and removed on destroy, both by the lifecycle callbacks that init
 * registers and by the base activities' own calls. Adding checks contains first, so an activity
 * reached by both paths appears once. Readers get a copy from getStackInfo, so finishAllActivity
 * and finishActivity loop over a snapshot while finish() and the destroy callbacks change the live
 * list.
 */
package ps.center.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, oldest first. BaseApplication registers it for every activity of
 * the process (ad SDK pages included); base activities may also call addActivity/removeActivity,
 * which add each activity once.
 */
public class ActivityStackUtils {

    /**
     * Created eagerly; every caller shares this one stack.
     */
    private static final ActivityStackUtils instance = new ActivityStackUtils();

    /**
     * Insertion order is creation order; only the synchronized methods below touch it.
     */
    private final List<Activity> stack = new ArrayList<>();

    public static ActivityStackUtils getInstance() {
        return instance;
    }

    public interface ActivityLifecycleCallBack {
        void onActivityCreate(Activity activity, Bundle savedInstanceState);
    }

    public static class StackInfo {
        private final List<Activity> activityStackList;

        StackInfo(List<Activity> list) {
            activityStackList = list;
        }

        public List<Activity> getActivityStackList() {
            return activityStackList;
        }
    }

    /**
     * Only create and destroy change the stack; the other lifecycle events are left empty.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    /**
     * Activity keeps Object's identity equals, so the contains check drops a second add of the
     * same instance.
     */
    public synchronized void addActivity(Activity activity) {
        if (!stack.contains(activity)) stack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        stack.remove(activity);
    }

    public synchronized StackInfo getStackInfo() {
        // The copy is taken under the lock, so callers can iterate it without holding the lock and
        // do not see later changes.
        return new StackInfo(new ArrayList<>(stack));
    }

    /** Finishes every activity except {@code keep}. */
    public void finishAllActivity(Activity keep) {
        // Activities already finishing are skipped; if keep is null, every other activity is
        // finished.
        for (Activity activity : getStackInfo().getActivityStackList()) {
            if (activity != keep && !activity.isFinishing()) activity.finish();
        }
    }

    /** Finishes the activities whose class simple name is one of {@code simpleClassNames}. */
    public void finishActivity(String... simpleClassNames) {
        // Matches on getSimpleName, so same-named classes in different packages both match; with
        // no names given nothing is finished.
        for (Activity activity : getStackInfo().getActivityStackList()) {
            for (String name : simpleClassNames) {
                if (activity.getClass().getSimpleName().equals(name) && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
