/*
 * Binds the business_dialog_identity_authentication layout: two EditText fields, name and idCard,
 * a submit TextView and a closeBtn ImageView under a RelativeLayout root. Whatever inflate path a
 * caller takes, the binding is built by bind. bind finds the four children and fails with a
 * NullPointerException naming the first one absent.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogIdentityAuthenticationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Being EditText, this and name give callers direct access to the typed text; the binding itself
   * neither reads nor checks it.
   */
  @NonNull
  public final EditText idCard;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView submit;

  public BusinessDialogIdentityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull EditText idCard, @NonNull EditText name,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.idCard = idCard;
    this.name = name;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogIdentityAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogIdentityAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; addView
    // then attaches it only on request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.business_dialog_identity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run closeBtn, idCard, name, submit; the order decides which id is named when more than
   * one view is missing.
   */
  @NonNull
  public static BusinessDialogIdentityAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.idCard;
      EditText idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new BusinessDialogIdentityAuthenticationBinding((RelativeLayout) rootView, closeBtn,
          idCard, name, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
