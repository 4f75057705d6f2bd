/*
 * Binds the business_activity_feedback layout: a root RelativeLayout with two EditTexts, four
 * TextViews, an ImageView and two containers. inflate produces the tree unattached, adds it to
 * parent when asked, and passes it to bind. bind resolves the nine children in a fixed order and
 * throws at the first missing one, naming its ID. This gives every field of a bound instance a
 * non-null view.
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

public final class BusinessActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EditText editV;

    @NonNull
    public final TextView feedTitle;

    @NonNull
    public final TextView feedbackType;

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
     * No checks are made here, so direct callers must pass non-null views; bind already ensures
     * that.
     */
    public BusinessActivityFeedbackBinding(@NonNull RelativeLayout root, @NonNull EditText editV,
            @NonNull TextView feedTitle, @NonNull TextView feedbackType, @NonNull LinearLayout messageType,
            @NonNull EditText phoneEdit, @NonNull ImageView returnBtnV, @NonNull TextView submit,
            @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
        this.root = root;
        this.editV = editV;
        this.feedTitle = feedTitle;
        this.feedbackType = feedbackType;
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
    public static BusinessActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind expects as
        // rootView.
        View root = inflater.inflate(R.layout.business_activity_feedback, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it naming the first view that was not
        // found and the lookups after it are skipped.
        missingId: {
            id = R.id.editV;
            EditText editV = rootView.findViewById(id);
            if (editV == null) {
                break missingId;
            }

            id = R.id.feedTitle;
            TextView feedTitle = rootView.findViewById(id);
            if (feedTitle == null) {
                break missingId;
            }

            // feedbackType must be a TextView; a view of an incompatible class under this ID
            // causes ClassCastException, not the missing-view error.
            id = R.id.feedbackType;
            TextView feedbackType = rootView.findViewById(id);
            if (feedbackType == null) {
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

            // The field titleLayout comes from the ID title_layout; the two names differ in form
            // and must be kept in step by hand.
            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the root must be a RelativeLayout for
            // this cast.
            return new BusinessActivityFeedbackBinding((RelativeLayout) rootView, editV, feedTitle, feedbackType,
                    messageType, phoneEdit, returnBtnV, submit, title, titleLayout);
        }
        // For example, if editV and feedTitle are found but feedbackType is not, id holds
        // R.id.feedbackType and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
