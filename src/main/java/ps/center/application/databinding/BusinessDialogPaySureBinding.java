/*
 * Binds the business_dialog_pay_sure layout, a RelativeLayout root with cancel and submit
 * TextViews. Callers inflate it with either inflate method or pass an existing tree to bind. Every
 * route ends in bind, which requires both children and throws when one is missing.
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

public final class BusinessDialogPaySureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  public BusinessDialogPaySureBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogPaySureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogPaySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching happens only through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.business_dialog_pay_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogPaySureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // cancel is searched before submit, so it is the one named when both are absent.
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

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new BusinessDialogPaySureBinding((RelativeLayout) rootView, cancel, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
