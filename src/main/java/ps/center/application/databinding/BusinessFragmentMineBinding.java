/*
 * Binds the business_fragment_mine layout to an object with fifteen final view fields: the root,
 * an ad FrameLayout, a settings RecyclerView, user-info views and VIP-banner views. Control goes
 * from inflate to bind to the constructor. bind checks thirteen child IDs in a fixed order and
 * casts the root, and the constructor only assigns them. rootView and rootLayout hold the same
 * object, because bind takes rootLayout from the root itself and not from an ID lookup. A missing
 * child makes bind throw a NullPointerException naming the first absent ID.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessFragmentMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final View paddingView;

  /**
   * This is the same object as rootView; bind assigns it from the root, not from a findViewById
   * call.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView settings;

  /**
   * Despite its name this is typed ImageView, so the view with this ID must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView topLayout;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView userInfoGotoImg;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipBannerBtn;

  @NonNull
  public final TextView vipBannerDesc;

  @NonNull
  public final RelativeLayout vipBannerLayout;

  @NonNull
  public final ImageView vipBannerLogo;

  @NonNull
  public final TextView vipBannerTitle;

  /**
   * The constructor only stores its arguments and checks nothing, so building an instance directly
   * skips the presence checks that bind performs.
   */
  public BusinessFragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull View paddingView,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView settings,
      @NonNull ImageView topLayout, @NonNull ImageView userIcon, @NonNull ImageView userInfoGotoImg,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userName,
      @NonNull TextView vipBannerBtn, @NonNull TextView vipBannerDesc,
      @NonNull RelativeLayout vipBannerLayout, @NonNull ImageView vipBannerLogo,
      @NonNull TextView vipBannerTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.paddingView = paddingView;
    this.rootLayout = rootLayout;
    this.settings = settings;
    this.topLayout = topLayout;
    this.userIcon = userIcon;
    this.userInfoGotoImg = userInfoGotoImg;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
    this.vipBannerBtn = vipBannerBtn;
    this.vipBannerDesc = vipBannerDesc;
    this.vipBannerLayout = vipBannerLayout;
    this.vipBannerLogo = vipBannerLogo;
    this.vipBannerTitle = vipBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only lends layout params. If attachToParent
    // is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.business_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks straight to the throw below and leaves id at the failed lookup. The
    // error therefore reports the first missing view in this order: if both userName and
    // vipBannerBtn are absent, it names userName.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after adLayout and paddingView were found and before settings is
      // checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.settings;
      RecyclerView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ImageView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userInfoGotoImg;
      ImageView userInfoGotoImg = rootView.findViewById(id);
      if (userInfoGotoImg == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      LinearLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipBannerBtn;
      TextView vipBannerBtn = rootView.findViewById(id);
      if (vipBannerBtn == null) {
        break missingId;
      }

      id = R.id.vipBannerDesc;
      TextView vipBannerDesc = rootView.findViewById(id);
      if (vipBannerDesc == null) {
        break missingId;
      }

      id = R.id.vipBannerLayout;
      RelativeLayout vipBannerLayout = rootView.findViewById(id);
      if (vipBannerLayout == null) {
        break missingId;
      }

      id = R.id.vipBannerLogo;
      ImageView vipBannerLogo = rootView.findViewById(id);
      if (vipBannerLogo == null) {
        break missingId;
      }

      id = R.id.vipBannerTitle;
      TextView vipBannerTitle = rootView.findViewById(id);
      if (vipBannerTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, so both fields refer to
      // one view.
      return new BusinessFragmentMineBinding((RelativeLayout) rootView, adLayout, paddingView,
          rootLayout, settings, topLayout, userIcon, userInfoGotoImg, userInfoLayout, userName,
          vipBannerBtn, vipBannerDesc, vipBannerLayout, vipBannerLogo, vipBannerTitle);
    }
    // This is reached only through a break. If vipBannerTitle is missing, id is
    // R.id.vipBannerTitle and getResourceName gives a name like package:id/vipBannerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
