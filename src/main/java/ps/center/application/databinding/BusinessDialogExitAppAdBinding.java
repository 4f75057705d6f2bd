/*
 * Binds the business_dialog_exit_app_ad layout. The two inflate overloads build the view tree and
 * pass it to bind, which finds a FrameLayout container and two text views by id and wraps them
 * together with the RelativeLayout root. A missing child makes bind throw a NullPointerException
 * naming that child's resource, so a returned binding always holds all three children.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogExitAppAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  public BusinessDialogExitAppAdBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adLayout, @NonNull TextView cancel, @NonNull TextView submit) {
    this.root = root;
    this.adLayout = adLayout;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessDialogExitAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogExitAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. Attaching happens
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.business_dialog_exit_app_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogExitAppAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order adLayout, cancel, submit. The first null breaks out with id still
    // set to it, so each call reports only one missing view.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new BusinessDialogExitAppAdBinding((RelativeLayout) rootView, adLayout, cancel,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
