/*
 * Gives typed access to the alpha_ad_activity layout: its root RelativeLayout, a FrameLayout and
 * one further required view. Both inflate overloads build the tree detached, optionally add it to
 * a parent, then hand it to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class AlphaAdActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final View cancelLayout;

    public AlphaAdActivityBinding(@NonNull RelativeLayout root, @NonNull FrameLayout adLayout,
            @NonNull View cancelLayout) {
        this.root = root;
        this.adLayout = adLayout;
        this.cancelLayout = cancelLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AlphaAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlphaAdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which bind casts; with true,
        // inflate would return parent instead.
        View root = inflater.inflate(R.layout.alpha_ad_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlphaAdActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the view that was missing.
        // For example, if adLayout is found but cancelLayout is not, the message names
        // cancelLayout.
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.cancelLayout;
            View cancelLayout = rootView.findViewById(id);
            if (cancelLayout == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's top element to stay a RelativeLayout.
            return new AlphaAdActivityBinding((RelativeLayout) rootView, adLayout, cancelLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
