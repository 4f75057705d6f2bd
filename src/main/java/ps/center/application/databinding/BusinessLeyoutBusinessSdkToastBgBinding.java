/*
 * Binds the toast background layout: the root RelativeLayout and its content text view are kept in
 * final fields after bind checks that content exists. The root is stored twice, as rootView and as
 * rootLayout, which name the same object.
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

public final class BusinessLeyoutBusinessSdkToastBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout rootLayout;

  public BusinessLeyoutBusinessSdkToastBgBinding(@NonNull RelativeLayout rootView,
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
  public static BusinessLeyoutBusinessSdkToastBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLeyoutBusinessSdkToastBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens in the next step,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.business_leyout_business_sdk_toast_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLeyoutBusinessSdkToastBgBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast rather than looked up, so it cannot trigger the
      // missing-id path. The cast fails with ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new BusinessLeyoutBusinessSdkToastBgBinding((RelativeLayout) rootView, content,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
