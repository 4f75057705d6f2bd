/*
 * Binds the phone-number login dialog layout: phone and code text inputs, a send-code text, a
 * login text, a checkbox and a return image under a RelativeLayout root. inflate builds the tree
 * and bind looks up all seven children in order. It returns a binding only when each is found and
 * otherwise throws with the first missing id's name.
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

public final class BusinessLoginNumberDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * This is an EditText, so the field is editable by the user, unlike the TextView fields.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tipsText;

  public BusinessLoginNumberDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkbox, @NonNull EditText code, @NonNull TextView loginBtn,
      @NonNull EditText phone, @NonNull ImageView returnBtn, @NonNull TextView sendCode,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.code = code;
    this.loginBtn = loginBtn;
    this.phone = phone;
    this.returnBtn = returnBtn;
    this.sendCode = sendCode;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessLoginNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLoginNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the dialog's root. The parent only informs its
    // layout params and, with attachToParent true, must be non-null for addView.
    View root = inflater.inflate(R.layout.business_login_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessLoginNumberDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Seven lookups run in field order. A missing phone view, say, breaks out with id equal to
    // R.id.phone after checkbox, code and loginBtn were found, and returnBtn onward is skipped.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      // The id is tips_text while the field is tipsText, and both names must stay in step with the
      // layout.
      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new BusinessLoginNumberDialogBinding((RelativeLayout) rootView, checkbox, code,
          loginBtn, phone, returnBtn, sendCode, tipsText);
    }
    // getResourceName converts the int id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
