/*
 * Binds the business_fragment_mine_v2 layout to an object with nineteen final view fields: the
 * root, an ad FrameLayout, a settings page header, a settings RecyclerView with a tips layout,
 * user-info views and VIP-banner views. inflate builds the tree and passes it to bind. bind checks
 * seventeen child IDs in a fixed order and casts the root once, and the constructor only assigns.
 * rootView and rootLayout are the same object. The first ID that cannot be found ends bind with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessFragmentMineV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * This is an ImageFilterView from ConstraintLayout's utils package. The view with this ID must
   * be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView minePageSettingsBack;

  @NonNull
  public final TextView minePageSettingsTitle;

  /**
   * Typed as a plain View, so any widget with this ID satisfies bind; only its absence fails.
   */
  @NonNull
  public final View minePageSettingsTitleMark;

  @NonNull
  public final View paddingView;

  /**
   * bind fills this from the root itself and not by ID, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView settings;

  /**
   * Looked up right after settings; a layout lacking both reports settings.
   */
  @NonNull
  public final LinearLayout settingsListTipsLayout;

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
   * The constructor stores its arguments without checking them. Null checks and type casts exist
   * only in bind, so code that builds an instance directly gives up those guarantees.
   */
  public BusinessFragmentMineV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull ImageFilterView minePageSettingsBack,
      @NonNull TextView minePageSettingsTitle, @NonNull View minePageSettingsTitleMark,
      @NonNull View paddingView, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView settings, @NonNull LinearLayout settingsListTipsLayout,
      @NonNull ImageView topLayout, @NonNull ImageView userIcon, @NonNull ImageView userInfoGotoImg,
      @NonNull LinearLayout userInfoLayout, @NonNull TextView userName,
      @NonNull TextView vipBannerBtn, @NonNull TextView vipBannerDesc,
      @NonNull RelativeLayout vipBannerLayout, @NonNull ImageView vipBannerLogo,
      @NonNull TextView vipBannerTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.minePageSettingsBack = minePageSettingsBack;
    this.minePageSettingsTitle = minePageSettingsTitle;
    this.minePageSettingsTitleMark = minePageSettingsTitleMark;
    this.paddingView = paddingView;
    this.rootLayout = rootLayout;
    this.settings = settings;
    this.settingsListTipsLayout = settingsListTipsLayout;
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
  public static BusinessFragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, while a non-null parent still sets
    // layout params. Attaching happens below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.business_fragment_mine_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentMineV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id and then searches. A null result breaks out of the
    // block, skips the return and leaves id naming the view that failed. For example, if
    // minePageSettingsTitle and userIcon are both absent, the error names minePageSettingsTitle,
    // since it is checked earlier.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.minePageSettingsBack;
      ImageFilterView minePageSettingsBack = rootView.findViewById(id);
      if (minePageSettingsBack == null) {
        break missingId;
      }

      id = R.id.minePageSettingsTitle;
      TextView minePageSettingsTitle = rootView.findViewById(id);
      if (minePageSettingsTitle == null) {
        break missingId;
      }

      id = R.id.minePageSettingsTitleMark;
      View minePageSettingsTitleMark = rootView.findViewById(id);
      if (minePageSettingsTitleMark == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The root is cast after five lookups have succeeded, so a root that is not a RelativeLayout
      // throws ClassCastException here, before settings is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.settings;
      RecyclerView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settingsListTipsLayout;
      LinearLayout settingsListTipsLayout = rootView.findViewById(id);
      if (settingsListTipsLayout == null) {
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

      // The same root reference is passed as both rootView and rootLayout.
      return new BusinessFragmentMineV2Binding((RelativeLayout) rootView, adLayout,
          minePageSettingsBack, minePageSettingsTitle, minePageSettingsTitleMark, paddingView,
          rootLayout, settings, settingsListTipsLayout, topLayout, userIcon, userInfoGotoImg,
          userInfoLayout, userName, vipBannerBtn, vipBannerDesc, vipBannerLayout, vipBannerLogo,
          vipBannerTitle);
    }
    // This is reached only through a break. If vipBannerLogo failed, the message reads "Missing
    // required view with ID: " followed by a name like package:id/vipBannerLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
