/*
 * Binds the business_activity_guide layout to its root RelativeLayout and a ViewPager2. inflate
 * builds the tree detached, optionally attaches it, and hands it to bind. bind throws a
 * NullPointerException naming the viewPager ID when that view is absent.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ps.center.application.R;

public final class BusinessActivityGuideBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    public BusinessActivityGuideBinding(@NonNull RelativeLayout root, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the returned view is the layout root, which bind casts.
        View root = inflater.inflate(R.layout.business_activity_guide, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewPager;
            // Assigning to ViewPager2 means a view with this ID of another class fails with
            // ClassCastException rather than the missing-view error.
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to remain a RelativeLayout.
            return new BusinessActivityGuideBinding((RelativeLayout) rootView, viewPager);
        }
        // Reached only when the viewPager lookup returned null; id still holds R.id.viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
