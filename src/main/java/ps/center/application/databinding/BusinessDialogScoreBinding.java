/*
 * Gives typed, non-null references to the views of the business_dialog_score layout, including an
 * EditText, a RecyclerView and a view kept only as a plain View. inflate builds the tree and hands
 * the root to bind. bind checks seven children by id in a fixed order and constructs the binding
 * only if none is null; otherwise it throws, naming the first missing id. The fields never change
 * after construction, and getRoot returns the same view bind received.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogScoreBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final EditText input;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView starList;

    /**
     * Typed as plain View, so callers that need a subclass API must cast it themselves.
     */
    @NonNull
    public final View starView;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView submit;

    @NonNull
    public static BusinessDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not turned into layout params
        // until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogScoreBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.business_dialog_score, parent, false);
        if (attachToParent) {
            // Attaching separately keeps inflate returning the layout root rather than parent;
            // parent must be non-null here.
            parent.addView(root);
        }
        // If bind throws, root stays attached to parent when attachToParent was true.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessDialogScoreBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeBtn, @NonNull EditText input,
            @NonNull RelativeLayout rootLayout, @NonNull RecyclerView starList,
            @NonNull View starView, @NonNull ImageView statusImage, @NonNull TextView submit) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.input = input;
        this.rootLayout = rootLayout;
        this.starList = starList;
        this.starView = starView;
        this.statusImage = statusImage;
        this.submit = submit;
    }

    @NonNull
    public static BusinessDialogScoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.starList;
            RecyclerView starList = rootView.findViewById(id);
            if (starList == null) {
                break missingId;
            }

            id = R.id.starView;
            // findViewById is called with View as the target type, so any kind of view carrying
            // this id passes the check.
            View starView = rootView.findViewById(id);
            if (starView == null) {
                break missingId;
            }

            id = R.id.statusImage;
            ImageView statusImage = rootView.findViewById(id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            return new BusinessDialogScoreBinding((RelativeLayout) rootView, closeBtn, input,
                    rootLayout, starList, starView, statusImage, submit);
        }
        // id still holds the value of the failed lookup, for example R.id.starList if the
        // RecyclerView was absent, and getResourceName turns it into the resource name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
