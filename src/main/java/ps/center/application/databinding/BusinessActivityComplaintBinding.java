/*
 * Binds the business_activity_complaint layout: a root RelativeLayout with three EditText fields,
 * several TextViews, an ImageView and two containers. inflate creates the view tree unattached,
 * adds it to parent on request, and calls bind. bind finds the nine children in order and throws a
 * NullPointerException naming the first absent ID. A returned instance therefore holds a non-null
 * reference for every field.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityComplaintBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EditText editV;

    @NonNull
    public final EditText editV1;

    @NonNull
    public final TextView feedTitle;

    @NonNull
    public final LinearLayout messageType;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final ImageView returnBtnV;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Stores the views as given without validation; bind is the path that guarantees they are
     * non-null.
     */
    public BusinessActivityComplaintBinding(@NonNull RelativeLayout root, @NonNull EditText editV,
            @NonNull EditText editV1, @NonNull TextView feedTitle, @NonNull LinearLayout messageType,
            @NonNull EditText phoneEdit, @NonNull ImageView returnBtnV, @NonNull TextView submit,
            @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
        this.root = root;
        this.editV = editV;
        this.editV1 = editV1;
        this.feedTitle = feedTitle;
        this.messageType = messageType;
        this.phoneEdit = phoneEdit;
        this.returnBtnV = returnBtnV;
        this.submit = submit;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the inflated layout root as the return value, even when a
        // parent is given for layout parameters.
        View root = inflater.inflate(R.layout.business_activity_complaint, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityComplaintBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup, so breaking out leaves the exact
        // missing ID for the message below.
        missingId: {
            id = R.id.editV;
            EditText editV = rootView.findViewById(id);
            if (editV == null) {
                break missingId;
            }

            // editV1 is looked up separately from editV; both IDs must exist in the layout, or
            // bind fails.
            id = R.id.editV1;
            EditText editV1 = rootView.findViewById(id);
            if (editV1 == null) {
                break missingId;
            }

            id = R.id.feedTitle;
            TextView feedTitle = rootView.findViewById(id);
            if (feedTitle == null) {
                break missingId;
            }

            id = R.id.messageType;
            LinearLayout messageType = rootView.findViewById(id);
            if (messageType == null) {
                break missingId;
            }

            id = R.id.phoneEdit;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.returnBtnV;
            ImageView returnBtnV = rootView.findViewById(id);
            if (returnBtnV == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The layout ID title_layout maps to the field titleLayout, so renaming the ID means
            // changing this lookup as well.
            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Only reached with all nine children found; the cast requires the layout root to stay
            // a RelativeLayout.
            return new BusinessActivityComplaintBinding((RelativeLayout) rootView, editV, editV1, feedTitle,
                    messageType, phoneEdit, returnBtnV, submit, title, titleLayout);
        }
        // For example, if every view up to returnBtnV is found but submit is missing, id equals
        // R.id.submit and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
