/*
 * Binds a loading-dialog layout with an inner container, a loading image and a text view. Both
 * inflate overloads inflate the layout and funnel into bind. bind looks up layout, loading_img and
 * text in that order and builds the binding only if all are found; otherwise it throws with the
 * name of the first one missing.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class PsDialogLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The inner container found by R.id.layout; rootView is the outer view handed to bind.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ImageView loadingImg;

    @NonNull
    public final TextView text;

    public PsDialogLoadingBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout layout, @NonNull ImageView loadingImg,
                                  @NonNull TextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.loadingImg = loadingImg;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take the parent's layout
        // params, while the decision to attach is left to the check below.
        View root = inflater.inflate(R.layout.ps_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PsDialogLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.layout;
            RelativeLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.loading_img;
            ImageView loadingImg = rootView.findViewById(id);
            if (loadingImg == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new PsDialogLoadingBinding((RelativeLayout) rootView, layout, loadingImg,
                    text);
        }
        // If layout exists but loading_img does not, id is R.id.loading_img at the break and the
        // message names it. The later text lookup is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
