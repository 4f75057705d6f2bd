/*
 * Binds the business_activity_debug layout, exposing its root RelativeLayout and one Button.
 * inflate builds the tree detached and optionally attaches it before calling bind. bind fails with
 * a NullPointerException naming the button's ID when that view is absent.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityDebugBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button open;

    public BusinessActivityDebugBinding(@NonNull RelativeLayout root, @NonNull Button open) {
        this.root = root;
        this.open = open;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the layout root rather than parent, matching what
        // bind casts.
        View root = inflater.inflate(R.layout.business_activity_debug, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityDebugBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, the only way out of this block other than the return is a
        // failed open lookup.
        missingId: {
            id = R.id.open;
            Button open = rootView.findViewById(id);
            if (open == null) {
                break missingId;
            }

            // The unchecked cast needs the top element of the layout to be a RelativeLayout.
            return new BusinessActivityDebugBinding((RelativeLayout) rootView, open);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
