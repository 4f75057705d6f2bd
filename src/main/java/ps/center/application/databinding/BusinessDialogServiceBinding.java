/*
 * Gives typed, non-null references to the views of the business_dialog_service layout. Either
 * inflate method builds the tree and passes its root to bind. bind resolves seven children by id,
 * several of them snake_case ids mapped to camelCase fields, and calls the constructor only when
 * all were found. The fields are final, so the binding always points at the views of one inflated
 * tree, and getRoot returns that tree's top.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogServiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView content2;

    @NonNull
    public final TextView copyServiceNumber;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout submitLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public static BusinessDialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; the caller decides where getRoot() is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogServiceBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The false flag keeps inflate returning the
        // layout root, which bind needs as its search root and cast target.
        @NonNull View root = inflater.inflate(R.layout.business_dialog_service, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessDialogServiceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeBtn, @NonNull TextView content,
            @NonNull TextView content2, @NonNull TextView copyServiceNumber,
            @NonNull RelativeLayout rootLayout, @NonNull FrameLayout submitLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.content = content;
        this.content2 = content2;
        this.copyServiceNumber = copyServiceNumber;
        this.rootLayout = rootLayout;
        this.submitLayout = submitLayout;
        this.title = title;
    }

    @NonNull
    public static BusinessDialogServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The ids use snake_case while the fields are camelCase, so a failure message reads
            // close_btn, not closeBtn.
            id = R.id.close_btn;
            ImageView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content2;
            TextView content2 = rootView.findViewById(id);
            if (content2 == null) {
                break missingId;
            }

            // If both copy_service_number and title were missing, the block would leave here and
            // only copy_service_number would be reported.
            id = R.id.copy_service_number;
            TextView copyServiceNumber = rootView.findViewById(id);
            if (copyServiceNumber == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            RelativeLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.submitLayout;
            FrameLayout submitLayout = rootView.findViewById(id);
            if (submitLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The seven arguments follow the constructor's parameter order. content, content2,
            // copyServiceNumber and title are all TextView, so a swapped pair would compile and
            // bind the wrong views.
            return new BusinessDialogServiceBinding((RelativeLayout) rootView, closeBtn, content,
                    content2, copyServiceNumber, rootLayout, submitLayout, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
