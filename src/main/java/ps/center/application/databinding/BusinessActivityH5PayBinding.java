/*
 * Binds the business_activity_h5_pay layout to its root RelativeLayout and a WebView. inflate
 * creates the tree detached, optionally adds it to parent, and calls bind. bind throws a
 * NullPointerException with the web_view resource name when no such view is found.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityH5PayBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final WebView webView;

    public BusinessActivityH5PayBinding(@NonNull RelativeLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BusinessActivityH5PayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityH5PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the layout root as the return value for bind.
        View root = inflater.inflate(R.layout.business_activity_h5_pay, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BusinessActivityH5PayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout ID web_view maps to the field webView, so changing the ID also requires
            // changing this lookup.
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The unchecked cast assumes the layout's top element is a RelativeLayout.
            return new BusinessActivityH5PayBinding((RelativeLayout) rootView, webView);
        }
        // Only the single WebView lookup can fail, so the message always names web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
