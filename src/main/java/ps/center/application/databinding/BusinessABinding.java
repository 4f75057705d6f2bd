/*
 * Wraps the business_a layout, whose only bound view is its root RelativeLayout. inflate builds
 * the tree detached, adds it to parent when asked, and passes it to bind. bind rejects a null root
 * and casts it.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessABinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public BusinessABinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root rather than parent, so bind
        // always receives that root.
        View root = inflater.inflate(R.layout.business_a, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessABinding bind(@NonNull View rootView) {
        // With no child views to look up, this null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new BusinessABinding((RelativeLayout) rootView);
    }
}
