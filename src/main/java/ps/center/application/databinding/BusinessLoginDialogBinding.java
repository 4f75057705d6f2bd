/*
 * Binds the login dialog layout: an app icon and name, a checkbox image, two text buttons and a
 * tips text, all children of a RelativeLayout root. The inflate overloads create the tree and pass
 * its root to bind, which resolves the six ids in order and builds the binding only when all are
 * present. Otherwise it throws, naming the first absent id.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessLoginDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout library, so the layout needs that dependency
   * for this field's type to resolve.
   */
  @NonNull
  public final ImageFilterView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView numberLoginBtn;

  @NonNull
  public final TextView tipsText;

  public BusinessLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView appIcon, @NonNull TextView appName, @NonNull ImageView checkbox,
      @NonNull TextView loginBtn, @NonNull TextView numberLoginBtn, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.checkbox = checkbox;
    this.loginBtn = loginBtn;
    this.numberLoginBtn = numberLoginBtn;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching is done by addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.business_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLoginDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups go appIcon, appName, checkbox, loginBtn, numberLoginBtn, tips_text. If checkbox is
    // absent, the break leaves id at R.id.checkbox and the later three are never searched.
    missingId: {
      id = R.id.appIcon;
      ImageFilterView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.numberLoginBtn;
      TextView numberLoginBtn = rootView.findViewById(id);
      if (numberLoginBtn == null) {
        break missingId;
      }

      // The resource id uses the underscored name tips_text while the field is tipsText, so
      // renaming the id in the layout means changing this line.
      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new BusinessLoginDialogBinding((RelativeLayout) rootView, appIcon, appName, checkbox,
          loginBtn, numberLoginBtn, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
