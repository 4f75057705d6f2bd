/*
 * Binds the default toast background layout, giving callers its root RelativeLayout, under both
 * rootView and rootLayout, and its content text view. inflate produces the view tree, and bind
 * resolves content or throws naming the missing id.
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

public final class BusinessLeyoutBusinessSdkToastDefaultBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout rootLayout;

  public BusinessLeyoutBusinessSdkToastDefaultBgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.content = content;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLeyoutBusinessSdkToastDefaultBgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLeyoutBusinessSdkToastDefaultBgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached during inflation, so the returned view is this layout's
    // root. With attachToParent true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.business_leyout_business_sdk_toast_default_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLeyoutBusinessSdkToastDefaultBgBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Only content is looked up, so a throw here always reports R.id.content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This is the same object as rootView. With no lookup, this step cannot fail on a missing
      // id, only on a root that is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new BusinessLeyoutBusinessSdkToastDefaultBgBinding((RelativeLayout) rootView, content,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
