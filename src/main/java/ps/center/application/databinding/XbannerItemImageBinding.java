/*
 * Binds an image-only banner item layout whose root is itself the ImageView, so the binding holds
 * no child fields. inflate builds the view and passes it to bind, which only checks for null and
 * casts.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class XbannerItemImageBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public XbannerItemImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static XbannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XbannerItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xbanner_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XbannerItemImageBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView, rather than failing
        // in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the root to be an ImageView; any other view type raises
        // ClassCastException.
        return new XbannerItemImageBinding((ImageView) rootView);
    }
}
