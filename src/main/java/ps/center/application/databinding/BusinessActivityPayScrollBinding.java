/*
 * Holds direct references to the views of the business_activity_pay_scroll layout, so callers can
 * reach them without repeated lookups. The inflate overloads turn the layout resource into a view
 * tree and hand its root to bind. bind looks up each required view by id in a fixed order, then
 * either builds the object or throws, naming the first id it could not find. The root must be a
 * RelativeLayout, because bind casts it to that type, and getRoot returns that same root. Apart
 * from these final references, set once in the constructor, an instance keeps no state.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;
import ps.center.application.clock.clockReceiveVip.ClockIconView;
import ps.center.utils.xbanner.XBanner;

/**
 * Every field is non-null once an instance comes out of bind, because the constructor is reached
 * only after every lookup has succeeded.
 */
public final class BusinessActivityPayScrollBinding implements ViewBinding {
  /**
   * This is the inflated root. It is the same object as rootLayout, which bind gets by casting
   * rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage1;

  @NonNull
  public final ImageView backImage2;

  @NonNull
  public final ImageView backImage3;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView beiYong;

  @NonNull
  public final TextView centerClick;

  @NonNull
  public final LinearLayout checkboxLayout1;

  @NonNull
  public final ClockIconView clockBtn;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final TextView dingyueshuoming;

  @NonNull
  public final RecyclerView dmList1;

  @NonNull
  public final RecyclerView dmList2;

  @NonNull
  public final TextView freeDay;

  @NonNull
  public final LinearLayout freeDayLayout;

  @NonNull
  public final TextView freeDayTitle;

  @NonNull
  public final LinearLayout itemTopTips;

  @NonNull
  public final TextView lastClick;

  @NonNull
  public final TextView leftClick;

  @NonNull
  public final RecyclerView list;

  /**
   * It is typed only as View, so any subclass methods need a cast at the call site.
   */
  @NonNull
  public final View mdView;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final ImageView payCheckBox;

  @NonNull
  public final LinearLayout payInfoLayout;

  @NonNull
  public final TextView payTheLogin;

  @NonNull
  public final TextView payTypeWeChatText;

  @NonNull
  public final TextView payTypeZFBText;

  @NonNull
  public final TextView permissionTipsText;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView rightClick;

  /**
   * This is not a child view: bind fills it with the root itself, so it and rootView refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView wxPayCheckBox;

  @NonNull
  public final LinearLayout wxPayCheckLayout;

  @NonNull
  public final ImageView zfbPayCheckBox;

  @NonNull
  public final LinearLayout zfbPayCheckLayout;

  /**
   * Stores the given views without checking them; only bind guarantees that each argument was
   * found in the layout. The argument order matches the field order, and with so many parameters
   * of the same type a caller of this public constructor must keep that sequence exactly.
   */
  public BusinessActivityPayScrollBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView backImage1,
      @NonNull ImageView backImage2,
      @NonNull ImageView backImage3,
      @NonNull XBanner banner,
      @NonNull TextView beiYong,
      @NonNull TextView centerClick,
      @NonNull LinearLayout checkboxLayout1,
      @NonNull ClockIconView clockBtn,
      @NonNull ImageView defaultImage,
      @NonNull TextView dingyueshuoming,
      @NonNull RecyclerView dmList1,
      @NonNull RecyclerView dmList2,
      @NonNull TextView freeDay,
      @NonNull LinearLayout freeDayLayout,
      @NonNull TextView freeDayTitle,
      @NonNull LinearLayout itemTopTips,
      @NonNull TextView lastClick,
      @NonNull TextView leftClick,
      @NonNull RecyclerView list,
      @NonNull View mdView,
      @NonNull Button payBtn,
      @NonNull ImageView payCheckBox,
      @NonNull LinearLayout payInfoLayout,
      @NonNull TextView payTheLogin,
      @NonNull TextView payTypeWeChatText,
      @NonNull TextView payTypeZFBText,
      @NonNull TextView permissionTipsText,
      @NonNull ImageView returnBtn,
      @NonNull TextView rightClick,
      @NonNull RelativeLayout rootLayout,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout tipsLayout,
      @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText,
      @NonNull ImageView wxPayCheckBox,
      @NonNull LinearLayout wxPayCheckLayout,
      @NonNull ImageView zfbPayCheckBox,
      @NonNull LinearLayout zfbPayCheckLayout) {
    this.rootView = rootView;
    this.backImage1 = backImage1;
    this.backImage2 = backImage2;
    this.backImage3 = backImage3;
    this.banner = banner;
    this.beiYong = beiYong;
    this.centerClick = centerClick;
    this.checkboxLayout1 = checkboxLayout1;
    this.clockBtn = clockBtn;
    this.defaultImage = defaultImage;
    this.dingyueshuoming = dingyueshuoming;
    this.dmList1 = dmList1;
    this.dmList2 = dmList2;
    this.freeDay = freeDay;
    this.freeDayLayout = freeDayLayout;
    this.freeDayTitle = freeDayTitle;
    this.itemTopTips = itemTopTips;
    this.lastClick = lastClick;
    this.leftClick = leftClick;
    this.list = list;
    this.mdView = mdView;
    this.payBtn = payBtn;
    this.payCheckBox = payCheckBox;
    this.payInfoLayout = payInfoLayout;
    this.payTheLogin = payTheLogin;
    this.payTypeWeChatText = payTypeWeChatText;
    this.payTypeZFBText = payTypeZFBText;
    this.permissionTipsText = permissionTipsText;
    this.returnBtn = returnBtn;
    this.rightClick = rightClick;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tipsLayout = tipsLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.wxPayCheckBox = wxPayCheckBox;
    this.wxPayCheckLayout = wxPayCheckLayout;
    this.zfbPayCheckBox = zfbPayCheckBox;
    this.zfbPayCheckLayout = zfbPayCheckLayout;
  }

  /**
   * Returns the root kept from bind, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML have nothing to resolve
   * against and are not applied.
   */
  @NonNull
  public static BusinessActivityPayScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static BusinessActivityPayScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater use parent only to build LayoutParams for the root. With
    // true it would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.business_activity_pay_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A missing id ends in NullPointerException,
   * while a root that is not a RelativeLayout, or a found view of another type, ends in
   * ClassCastException.
   */
  @NonNull
  public static BusinessActivityPayScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the lookup that failed.
    // For example, if backImage1 and backImage2 exist but backImage3 does not, id is left as
    // R.id.backImage3 and every later lookup is skipped.
    missingId: {
      id = R.id.backImage1;
      ImageView backImage1 = rootView.findViewById(id);
      if (backImage1 == null) {
        break missingId;
      }

      id = R.id.backImage2;
      ImageView backImage2 = rootView.findViewById(id);
      if (backImage2 == null) {
        break missingId;
      }

      id = R.id.backImage3;
      ImageView backImage3 = rootView.findViewById(id);
      if (backImage3 == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.beiYong;
      TextView beiYong = rootView.findViewById(id);
      if (beiYong == null) {
        break missingId;
      }

      // Several ids here use underscores (center_click, last_click, left_click, pay_btn,
      // return_btn, right_click) while their fields are camel case, so a field name does not
      // always match its id.
      id = R.id.center_click;
      TextView centerClick = rootView.findViewById(id);
      if (centerClick == null) {
        break missingId;
      }

      id = R.id.checkboxLayout1;
      LinearLayout checkboxLayout1 = rootView.findViewById(id);
      if (checkboxLayout1 == null) {
        break missingId;
      }

      id = R.id.clockBtn;
      ClockIconView clockBtn = rootView.findViewById(id);
      if (clockBtn == null) {
        break missingId;
      }

      id = R.id.defaultImage;
      ImageView defaultImage = rootView.findViewById(id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.dingyueshuoming;
      TextView dingyueshuoming = rootView.findViewById(id);
      if (dingyueshuoming == null) {
        break missingId;
      }

      id = R.id.dmList1;
      RecyclerView dmList1 = rootView.findViewById(id);
      if (dmList1 == null) {
        break missingId;
      }

      id = R.id.dmList2;
      RecyclerView dmList2 = rootView.findViewById(id);
      if (dmList2 == null) {
        break missingId;
      }

      id = R.id.freeDay;
      TextView freeDay = rootView.findViewById(id);
      if (freeDay == null) {
        break missingId;
      }

      id = R.id.freeDayLayout;
      LinearLayout freeDayLayout = rootView.findViewById(id);
      if (freeDayLayout == null) {
        break missingId;
      }

      id = R.id.freeDayTitle;
      TextView freeDayTitle = rootView.findViewById(id);
      if (freeDayTitle == null) {
        break missingId;
      }

      id = R.id.itemTopTips;
      LinearLayout itemTopTips = rootView.findViewById(id);
      if (itemTopTips == null) {
        break missingId;
      }

      id = R.id.last_click;
      TextView lastClick = rootView.findViewById(id);
      if (lastClick == null) {
        break missingId;
      }

      id = R.id.left_click;
      TextView leftClick = rootView.findViewById(id);
      if (leftClick == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mdView;
      // This lookup asks only for a View, so a view of any type under this id is accepted.
      View mdView = rootView.findViewById(id);
      if (mdView == null) {
        break missingId;
      }

      // Assigning to Button inserts a cast, so a view of another type under pay_btn throws
      // ClassCastException here rather than reaching the missing-view message.
      id = R.id.pay_btn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payCheckBox;
      ImageView payCheckBox = rootView.findViewById(id);
      if (payCheckBox == null) {
        break missingId;
      }

      id = R.id.payInfoLayout;
      LinearLayout payInfoLayout = rootView.findViewById(id);
      if (payInfoLayout == null) {
        break missingId;
      }

      id = R.id.payTheLogin;
      TextView payTheLogin = rootView.findViewById(id);
      if (payTheLogin == null) {
        break missingId;
      }

      id = R.id.payTypeWeChatText;
      TextView payTypeWeChatText = rootView.findViewById(id);
      if (payTypeWeChatText == null) {
        break missingId;
      }

      id = R.id.payTypeZFBText;
      TextView payTypeZFBText = rootView.findViewById(id);
      if (payTypeZFBText == null) {
        break missingId;
      }

      id = R.id.permissionTipsText;
      TextView permissionTipsText = rootView.findViewById(id);
      if (permissionTipsText == null) {
        break missingId;
      }

      // This layout uses return_btn, while the other bindings look up R.id.returnBtn, so these are
      // two separate ids.
      id = R.id.return_btn;
      ImageView returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.right_click;
      TextView rightClick = rootView.findViewById(id);
      if (rightClick == null) {
        break missingId;
      }

      // rootLayout needs no lookup or null check because it is the root cast directly; a root of
      // any other type fails here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wxPayCheckBox;
      ImageView wxPayCheckBox = rootView.findViewById(id);
      if (wxPayCheckBox == null) {
        break missingId;
      }

      id = R.id.wxPayCheckLayout;
      LinearLayout wxPayCheckLayout = rootView.findViewById(id);
      if (wxPayCheckLayout == null) {
        break missingId;
      }

      id = R.id.zfbPayCheckBox;
      ImageView zfbPayCheckBox = rootView.findViewById(id);
      if (zfbPayCheckBox == null) {
        break missingId;
      }

      id = R.id.zfbPayCheckLayout;
      LinearLayout zfbPayCheckLayout = rootView.findViewById(id);
      if (zfbPayCheckLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView argument, so both fields hold the same object.
      return new BusinessActivityPayScrollBinding((RelativeLayout) rootView, backImage1, backImage2,
          backImage3, banner, beiYong, centerClick, checkboxLayout1, clockBtn, defaultImage,
          dingyueshuoming, dmList1, dmList2, freeDay, freeDayLayout, freeDayTitle, itemTopTips,
          lastClick, leftClick, list, mdView, payBtn, payCheckBox, payInfoLayout, payTheLogin,
          payTypeWeChatText, payTypeZFBText, permissionTipsText, returnBtn, rightClick, rootLayout,
          scrollView, tipsLayout, titleLayout, titleText, wxPayCheckBox, wxPayCheckLayout,
          zfbPayCheckBox, zfbPayCheckLayout);
    }
    // Turns the saved numeric id back into its resource name in package:type/entry form, so the
    // message names the view. getResourceName throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view failure ends here with one exception type, whose message is the fixed
    // prefix followed by the resource name from above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
