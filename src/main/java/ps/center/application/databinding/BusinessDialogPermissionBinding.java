/*
 * Gives typed, non-null references to the views of the business_dialog_permission layout. Both
 * inflate methods build the view tree and pass its root to bind. bind finds each required child by
 * id before it calls the constructor, so an instance exists only when every child was found. The
 * fields are final and set once, and getRoot exposes the top view.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogPermissionBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tipsLabel;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public static BusinessDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root against
        // parent without adding it. Attaching here would make inflate return parent, which bind
        // would then search and cast.
        @NonNull View root = inflater.inflate(R.layout.business_dialog_permission, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessDialogPermissionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull LinearLayout rootLayout,
            @NonNull TextView submit, @NonNull TextView tipsLabel, @NonNull TextView titleLabel) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.rootLayout = rootLayout;
        this.submit = submit;
        this.tipsLabel = tipsLabel;
        this.titleLabel = titleLabel;
    }

    @NonNull
    public static BusinessDialogPermissionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so only the first missing view is named: with submit and
            // titleLabel both absent, the block leaves at submit.
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            LinearLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tipsLabel;
            TextView tipsLabel = rootView.findViewById(id);
            if (tipsLabel == null) {
                break missingId;
            }

            id = R.id.titleLabel;
            TextView titleLabel = rootView.findViewById(id);
            if (titleLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout. The four
            // TextView arguments share a type, so their order alone ties each field to its id.
            return new BusinessDialogPermissionBinding((RelativeLayout) rootView, cancel,
                    rootLayout, submit, tipsLabel, titleLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
