/*
 * Gives typed, non-null references to the views of the business_dialog_un_user layout: four text
 * views inside a RelativeLayout root. Both inflate methods create the tree and call bind on its
 * root. bind looks up each child by id and stops at the first null; otherwise it builds the
 * binding, so a returned instance is always complete.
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

public final class BusinessDialogUnUserBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    @NonNull
    public static BusinessDialogUnUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are made for the root until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessDialogUnUserBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning the layout root rather than parent, so bind
        // searches and casts the right view.
        @NonNull View root = inflater.inflate(R.layout.business_dialog_un_user, parent, false);
        if (attachToParent) {
            // Must have a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // If bind throws, root has already been added to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessDialogUnUserBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cancel, @NonNull TextView desc, @NonNull TextView submit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.desc = desc;
        this.submit = submit;
        this.title = title;
    }

    @NonNull
    public static BusinessDialogUnUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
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

            // cancel, desc, submit and title share the TextView type, so swapping two arguments
            // would compile yet bind the wrong views.
            return new BusinessDialogUnUserBinding((RelativeLayout) rootView, cancel, desc, submit,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
