/*
 * Gives typed, non-null references to the four text views of the business_dialog_sure_pay layout
 * and to its RelativeLayout root. The inflate methods build the tree and pass the root to bind.
 * bind resolves the children by id in a fixed order and throws on the first one missing, so a
 * constructed binding never holds a null view.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogSurePayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @NonNull
    public static BusinessDialogSurePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogSurePayBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false gives the root layout params from parent but leaves it
        // detached, so the returned view is the layout root that bind expects.
        @NonNull View root = inflater.inflate(R.layout.business_dialog_sure_pay, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends in a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessDialogSurePayBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull TextView submit, @NonNull TextView text,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.submit = submit;
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static BusinessDialogSurePayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // Lookup order decides the reported id: with text and title both missing, the message
            // names text.
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // All four children are TextView, so argument order alone matches each field to its
            // id.
            return new BusinessDialogSurePayBinding((RelativeLayout) rootView, cancel, submit,
                    text, title);
        }
        // getResourceName gives the full resource name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
