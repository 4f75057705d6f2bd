/*
 * Binds the alternative login screen layout, exposing its back button, background and icon images,
 * a LinearLayout, title and app-name texts, and the phone and wx login controls. inflate hands the
 * inflated root to bind, which searches nine child ids in order and throws naming the first
 * missing one. The root itself fills both rootView and rootLayout, and callers read the final
 * fields and use getRoot to place the screen.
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

public final class BusinessMoreLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wxLogin;

  public BusinessMoreLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView bg, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull TextView phoneLogin,
      @NonNull RelativeLayout rootLayout, @NonNull TextView title, @NonNull TextView tvAppName,
      @NonNull ImageView wechatIcon, @NonNull TextView wxLogin) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bg = bg;
    this.icon = icon;
    this.layout = layout;
    this.phoneLogin = phoneLogin;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvAppName = tvAppName;
    this.wechatIcon = wechatIcon;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessMoreLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessMoreLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView attaches the
    // root and parent must be non-null.
    View root = inflater.inflate(R.layout.business_more_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessMoreLoginLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Ids mix underscored names (back_btn, phone_login, tv_app_name, wx_login) with camel-case
    // ones (wechatIcon), so field names do not always match the id they come from.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      // The local is layout2, but it fills the layout field through the constructor's fifth
      // argument.
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.phone_login;
      TextView phoneLogin = rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a lookup, so it never causes a break. Only a root that is
      // not a RelativeLayout fails here, with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.wechatIcon;
      ImageView wechatIcon = rootView.findViewById(id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.wx_login;
      TextView wxLogin = rootView.findViewById(id);
      if (wxLogin == null) {
        break missingId;
      }

      // If wx_login is the only id absent, all eight earlier lookups succeed and the throw names
      // R.id.wx_login. The constructor runs only once all nine are found.
      return new BusinessMoreLoginLayoutBinding((RelativeLayout) rootView, backBtn, bg, icon,
          layout2, phoneLogin, rootLayout, title, tvAppName, wechatIcon, wxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
