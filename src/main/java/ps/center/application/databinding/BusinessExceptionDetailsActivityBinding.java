/*
 * Gives typed, non-null references to the views of the business_exception_details_activity layout:
 * two text views and a nested RelativeLayout under a RelativeLayout root. Both inflate methods
 * build the tree and pass its root to bind. bind resolves the three children by id and throws on
 * the first one missing, so a returned binding holds every view.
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

public final class BusinessExceptionDetailsActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public static BusinessExceptionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller decides where getRoot() goes, and the root's
        // layout params come from that container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessExceptionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params; adding the root is left to the next step so that
        // inflate returns the layout root.
        @NonNull View root = inflater.inflate(R.layout.business_exception_details_activity, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public BusinessExceptionDetailsActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView content, @NonNull TextView title,
            @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static BusinessExceptionDetailsActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // content and title are both TextView, so their argument order is what matches them to
            // their ids.
            return new BusinessExceptionDetailsActivityBinding((RelativeLayout) rootView, content,
                    title, titleLayout);
        }
        // With content present but title missing, id holds R.id.title here and the message names
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
