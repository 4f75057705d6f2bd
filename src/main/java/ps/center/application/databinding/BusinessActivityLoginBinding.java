/*
 * Holds typed references to the views that bind requires in the business_activity_login layout.
 * The inflate methods build R.layout.business_activity_login and pass the root to bind. bind looks
 * up eleven ids in order, then either returns a populated instance or throws naming the first
 * missing id.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root; unlike the list pay binding, rootLayout here is a separate LinearLayout
   * found under it by id, not the root itself.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final ImageView loginBtnStartDrawable;

  @NonNull
  public final TextView loginBtnText;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView title;

  /**
   * Assigns fields as given without null checks; bind is the path that guarantees each argument is
   * non-null.
   */
  public BusinessActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView checkbox, @NonNull ImageView icon,
      @NonNull LinearLayout loginBtn, @NonNull ImageView loginBtnStartDrawable,
      @NonNull TextView loginBtnText, @NonNull TextView name, @NonNull ImageView returnBtn,
      @NonNull LinearLayout rootLayout, @NonNull TextView tipsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.checkbox = checkbox;
    this.icon = icon;
    this.loginBtn = loginBtn;
    this.loginBtnStartDrawable = loginBtnStartDrawable;
    this.loginBtnText = loginBtnText;
    this.name = name;
    this.returnBtn = returnBtn;
    this.rootLayout = rootLayout;
    this.tipsText = tipsText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the list pay binding: a non-null parent is required when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static BusinessActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; inflating with false returns the layout root, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.business_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout or if a found view has a
   * different class than its field.
   */
  @NonNull
  public static BusinessActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login_btn;
      LinearLayout loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginBtnStartDrawable;
      ImageView loginBtnStartDrawable = rootView.findViewById(id);
      if (loginBtnStartDrawable == null) {
        break missingId;
      }

      id = R.id.loginBtnText;
      TextView loginBtnText = rootView.findViewById(id);
      if (loginBtnText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      // Looked up and null-checked like the others, because here rootLayout is a child view rather
      // than the root.
      id = R.id.rootLayout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast happens only here, so a wrong
      // root type is detected after every id was found.
      return new BusinessActivityLoginBinding((RelativeLayout) rootView, backImage, checkbox, icon,
          loginBtn, loginBtnStartDrawable, loginBtnText, name, returnBtn, rootLayout, tipsText,
          title);
    }
    // id still holds the last id tried, which is the one that returned null; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
