/*
 * Binds the business_activity_user_info layout: its title bar, return button, userIcon image,
 * nickname text and four RelativeLayout rows. inflate turns the layout into views and passes the
 * root to bind. bind looks up eight ids in field order, then either builds the object or throws
 * naming the first id not found. The root is cast to RelativeLayout and serves as both rootView
 * and the result of getRoot.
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
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

/**
 * All nine fields are final and non-null after bind returns, so they can be read without checks.
 */
public final class BusinessActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * item1 through item4 all have the same type, so if their ids were swapped in the layout, bind
   * would still succeed and give no error.
   */
  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView userIcon;

  public BusinessActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item1, @NonNull RelativeLayout item2, @NonNull RelativeLayout item3,
      @NonNull RelativeLayout item4, @NonNull TextView nickname, @NonNull ImageView returnBtn,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.nickname = nickname;
    this.returnBtn = returnBtn;
    this.titleLayout = titleLayout;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.business_activity_user_info, parent, false);
    // A null parent here throws NullPointerException, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id. For example, with item1 to item3 present and item4
   * absent, id is left as R.id.item4 and nickname and the later ids are never searched.
   */
  @NonNull
  public static BusinessActivityUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item1;
      RelativeLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RelativeLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RelativeLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RelativeLayout item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root of any type other than
      // RelativeLayout still fails here with ClassCastException.
      return new BusinessActivityUserInfoBinding((RelativeLayout) rootView, item1, item2, item3,
          item4, nickname, returnBtn, titleLayout, userIcon);
    }
    // Turns the failed numeric id back into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
