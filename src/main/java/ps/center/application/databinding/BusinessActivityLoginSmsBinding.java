/*
 * Binds the business_activity_login_sms layout to typed, final fields so callers reach its
 * seventeen child views and the root without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each child id under the root in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when all seventeen are found does
 * it call the constructor. Every field is set once there, so the object never changes afterwards.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityLoginSmsBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to RelativeLayout; getRoot returns this same instance on every
   * call.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText codeNumber;

  @NonNull
  public final ImageView codeNumberLogo;

  @NonNull
  public final LinearLayout editTextLayout1;

  @NonNull
  public final LinearLayout editTextLayout2;

  @NonNull
  public final TextView inputCodeNumberTips;

  @NonNull
  public final TextView inputPhoneNumberTips;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ImageView phoneNumberLogo;

  @NonNull
  public final TextView pleasLoginTips;

  @NonNull
  public final TextView pleasLoginTips2;

  @NonNull
  public final ImageView returnBtn;

  /**
   * A LinearLayout child looked up by its own id, separate from rootView, which is the
   * RelativeLayout at the top of the tree.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tipsText;

  /**
   * Stores the references as given and checks nothing, so calling it directly skips the lookups
   * and type casts that bind performs.
   */
  public BusinessActivityLoginSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView checkbox, @NonNull EditText codeNumber,
      @NonNull ImageView codeNumberLogo, @NonNull LinearLayout editTextLayout1,
      @NonNull LinearLayout editTextLayout2, @NonNull TextView inputCodeNumberTips,
      @NonNull TextView inputPhoneNumberTips, @NonNull TextView loginBtn,
      @NonNull EditText phoneNumber, @NonNull ImageView phoneNumberLogo,
      @NonNull TextView pleasLoginTips, @NonNull TextView pleasLoginTips2,
      @NonNull ImageView returnBtn, @NonNull LinearLayout rootLayout, @NonNull TextView sendCode,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.checkbox = checkbox;
    this.codeNumber = codeNumber;
    this.codeNumberLogo = codeNumberLogo;
    this.editTextLayout1 = editTextLayout1;
    this.editTextLayout2 = editTextLayout2;
    this.inputCodeNumberTips = inputCodeNumberTips;
    this.inputPhoneNumberTips = inputPhoneNumberTips;
    this.loginBtn = loginBtn;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLogo = phoneNumberLogo;
    this.pleasLoginTips = pleasLoginTips;
    this.pleasLoginTips2 = pleasLoginTips2;
    this.returnBtn = returnBtn;
    this.rootLayout = rootLayout;
    this.sendCode = sendCode;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from for the root, and
   * the view is left unattached.
   */
  @NonNull
  public static BusinessActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build parent-specific layout
    // params while still returning the layout's own root rather than the parent. Attaching happens
    // separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.business_activity_login_sms, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants. Each result is cast to its field type, so
   * a view that has the right id but a different class throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static BusinessActivityLoginSmsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code_number;
      EditText codeNumber = (EditText) rootView.findViewById(id);
      if (codeNumber == null) {
        break missingId;
      }

      id = R.id.codeNumberLogo;
      ImageView codeNumberLogo = (ImageView) rootView.findViewById(id);
      if (codeNumberLogo == null) {
        break missingId;
      }

      id = R.id.editTextLayout1;
      LinearLayout editTextLayout1 = (LinearLayout) rootView.findViewById(id);
      if (editTextLayout1 == null) {
        break missingId;
      }

      id = R.id.editTextLayout2;
      LinearLayout editTextLayout2 = (LinearLayout) rootView.findViewById(id);
      if (editTextLayout2 == null) {
        break missingId;
      }

      id = R.id.inputCodeNumberTips;
      TextView inputCodeNumberTips = (TextView) rootView.findViewById(id);
      if (inputCodeNumberTips == null) {
        break missingId;
      }

      id = R.id.inputPhoneNumberTips;
      TextView inputPhoneNumberTips = (TextView) rootView.findViewById(id);
      if (inputPhoneNumberTips == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = (TextView) rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = (EditText) rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberLogo;
      ImageView phoneNumberLogo = (ImageView) rootView.findViewById(id);
      if (phoneNumberLogo == null) {
        break missingId;
      }

      id = R.id.pleasLoginTips;
      TextView pleasLoginTips = (TextView) rootView.findViewById(id);
      if (pleasLoginTips == null) {
        break missingId;
      }

      id = R.id.pleasLoginTips2;
      TextView pleasLoginTips2 = (TextView) rootView.findViewById(id);
      if (pleasLoginTips2 == null) {
        break missingId;
      }

      id = R.id.return_btn;
      ImageView returnBtn = (ImageView) rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = (LinearLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = (TextView) rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. That cast runs only after every lookup has
      // succeeded.
      return new BusinessActivityLoginSmsBinding((RelativeLayout) rootView, backImage, checkbox,
          codeNumber, codeNumberLogo, editTextLayout1, editTextLayout2, inputCodeNumberTips,
          inputPhoneNumberTips, loginBtn, phoneNumber, phoneNumberLogo, pleasLoginTips,
          pleasLoginTips2, returnBtn, rootLayout, sendCode, tipsText);
    }
    // For example, if code_number is absent, id still holds R.id.code_number and the message ends
    // with the full resource name, of the form "package:id/code_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
