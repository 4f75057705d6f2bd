/*
 * Gives typed access to the business_dialog_splash_ad layout: a RelativeLayout root holding one
 * required FrameLayout. inflate builds the tree, and bind checks the single child by id before
 * constructing the binding. If the child is absent, bind throws a NullPointerException that names
 * the id.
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

public final class BusinessDialogSplashAdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout splashView;

    @NonNull
    public static BusinessDialogSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogSplashAdBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params; adding happens next, so inflate still
        // returns the layout root.
        @NonNull View root = inflater.inflate(R.layout.business_dialog_splash_ad, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessDialogSplashAdBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout splashView) {
        this.rootView = rootView;
        this.splashView = splashView;
    }

    @NonNull
    public static BusinessDialogSplashAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.splashView;
            FrameLayout splashView = rootView.findViewById(id);
            if (splashView == null) {
                break missingId;
            }

            // Throws ClassCastException if the top of the layout is not a RelativeLayout.
            return new BusinessDialogSplashAdBinding((RelativeLayout) rootView, splashView);
        }
        // With only one lookup, a failure here always names splashView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
