/*
 * Gives typed access to the business_activity_ad layout: its root RelativeLayout, a FrameLayout
 * and an ImageView. inflate builds the tree detached, optionally adds it to parent, and hands it
 * to bind. bind looks up sdk_ad_layout and then theme, stops at the first one absent, and throws
 * with that ID's resource name.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityAdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout sdkAdLayout;

    @NonNull
    public final ImageView theme;

    public BusinessActivityAdBinding(@NonNull RelativeLayout root, @NonNull FrameLayout sdkAdLayout,
            @NonNull ImageView theme) {
        this.root = root;
        this.sdkAdLayout = sdkAdLayout;
        this.theme = theme;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind expects; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.business_activity_ad, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityAdBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, it still holds the missing view's ID after
        // the break. If sdk_ad_layout is found but theme is not, the message names theme.
        missingId: {
            id = R.id.sdk_ad_layout;
            FrameLayout sdkAdLayout = rootView.findViewById(id);
            if (sdkAdLayout == null) {
                break missingId;
            }

            id = R.id.theme;
            ImageView theme = rootView.findViewById(id);
            if (theme == null) {
                break missingId;
            }

            // The root is cast without a check, so the layout's top element must remain a
            // RelativeLayout.
            return new BusinessActivityAdBinding((RelativeLayout) rootView, sdkAdLayout, theme);
        }
        // Reached only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
