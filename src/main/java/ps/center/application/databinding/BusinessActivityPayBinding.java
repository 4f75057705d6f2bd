/*
 * Wraps the view tree inflated from the business_activity_pay layout and exposes 38 of its views
 * as final fields, alongside the root, so callers reach them without their own lookups. Both
 * inflate overloads end in bind. bind finds each required view by id in a fixed order and casts it
 * to its field type. It then either builds the binding through the constructor or throws as soon
 * as one view is absent. The root must itself be a RelativeLayout, and it is stored as both
 * rootView and rootLayout. Every field is final and set once in the constructor.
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
import ps.center.views.layout.MachVideoView;

public final class BusinessActivityPayBinding implements ViewBinding {

    /**
     * Same object as rootLayout, because bind passes the cast root to both constructor parameters.
     * getRoot returns this field.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull public final ImageView backImage1;
    @NonNull public final ImageView backImage2;
    @NonNull public final ImageView backImage3;
    @NonNull public final TextView beiYong;
    @NonNull public final RelativeLayout bottomLayout;
    @NonNull public final TextView centerClick;
    @NonNull public final LinearLayout checkboxLayout1;
    /**
     * Custom view type: bind casts the found view to this class, so the layout must declare this
     * class (or a subclass) for the id, or binding fails with ClassCastException.
     */
    @NonNull public final ClockIconView clockBtn;
    @NonNull public final ImageView defaultImage;
    @NonNull public final TextView dingyueshuoming;
    @NonNull public final RecyclerView dmList1;
    @NonNull public final RecyclerView dmList2;
    @NonNull public final TextView freeDay;
    @NonNull public final LinearLayout freeDayLayout;
    @NonNull public final TextView freeDayTitle;
    @NonNull public final LinearLayout itemTopTips;
    @NonNull public final TextView lastClick;
    @NonNull public final TextView leftClick;
    @NonNull public final RecyclerView list;
    /**
     * Held as a plain View, so bind does no cast for it and accepts any view type with this id.
     */
    @NonNull public final View mdView;
    @NonNull public final Button payBtn;
    @NonNull public final ImageView payCheckBox;
    @NonNull public final TextView payTheLogin;
    @NonNull public final TextView payTypeWeChatText;
    @NonNull public final TextView payTypeZFBText;
    @NonNull public final TextView permissionTipsText;
    @NonNull public final ImageView returnBtn;
    @NonNull public final TextView rightClick;
    /**
     * Never looked up by id. It is the root handed to bind, not a descendant, so it always equals
     * rootView.
     */
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final ScrollView scrollView;
    @NonNull public final LinearLayout tipsLayout;
    @NonNull public final TextView titleText;
    /**
     * Like clockBtn, this is a custom type that the found view is cast to.
     */
    @NonNull public final MachVideoView videoView;
    @NonNull public final ImageView videoViewCover;
    @NonNull public final ImageView wxPayCheckBox;
    @NonNull public final LinearLayout wxPayCheckLayout;
    @NonNull public final ImageView zfbPayCheckBox;
    @NonNull public final LinearLayout zfbPayCheckLayout;

    public BusinessActivityPayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backImage1, @NonNull ImageView backImage2, @NonNull ImageView backImage3, @NonNull TextView beiYong,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView centerClick, @NonNull LinearLayout checkboxLayout1,
            @NonNull ClockIconView clockBtn, @NonNull ImageView defaultImage, @NonNull TextView dingyueshuoming,
            @NonNull RecyclerView dmList1, @NonNull RecyclerView dmList2, @NonNull TextView freeDay, @NonNull LinearLayout freeDayLayout,
            @NonNull TextView freeDayTitle, @NonNull LinearLayout itemTopTips, @NonNull TextView lastClick, @NonNull TextView leftClick,
            @NonNull RecyclerView list, @NonNull View mdView, @NonNull Button payBtn, @NonNull ImageView payCheckBox,
            @NonNull TextView payTheLogin, @NonNull TextView payTypeWeChatText, @NonNull TextView payTypeZFBText,
            @NonNull TextView permissionTipsText, @NonNull ImageView returnBtn, @NonNull TextView rightClick,
            @NonNull RelativeLayout rootLayout, @NonNull ScrollView scrollView, @NonNull LinearLayout tipsLayout,
            @NonNull TextView titleText, @NonNull MachVideoView videoView, @NonNull ImageView videoViewCover,
            @NonNull ImageView wxPayCheckBox, @NonNull LinearLayout wxPayCheckLayout, @NonNull ImageView zfbPayCheckBox,
            @NonNull LinearLayout zfbPayCheckLayout) {
        this.rootView = rootView;
        this.backImage1 = backImage1;
        this.backImage2 = backImage2;
        this.backImage3 = backImage3;
        this.beiYong = beiYong;
        this.bottomLayout = bottomLayout;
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
        this.payTheLogin = payTheLogin;
        this.payTypeWeChatText = payTypeWeChatText;
        this.payTypeZFBText = payTypeZFBText;
        this.permissionTipsText = permissionTipsText;
        this.returnBtn = returnBtn;
        this.rightClick = rightClick;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.tipsLayout = tipsLayout;
        this.titleText = titleText;
        this.videoView = videoView;
        this.videoViewCover = videoViewCover;
        this.wxPayCheckBox = wxPayCheckBox;
        this.wxPayCheckLayout = wxPayCheckLayout;
        this.zfbPayCheckBox = zfbPayCheckBox;
        this.zfbPayCheckLayout = zfbPayCheckLayout;
    }

    @NonNull
    public static BusinessActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere. The caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. A non-null parent
        // still lets the inflater build layout params for the root. Attaching separately keeps the
        // returned view the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.business_activity_pay, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so on a missing id the exception is thrown after the root
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Returns a binding or throws. It throws NullPointerException naming the first id that matches
     * no view, and ClassCastException if a found view, or the root, is not of the field's type.
     */
    @NonNull
    public static BusinessActivityPayBinding bind(@NonNull View rootView) {
        // id of the view currently looked up; reported if it is missing
        int id;
        // Every failed lookup does break missingId, which skips the return and falls through to
        // the throw, with id still holding the id just tried. Example: if backImage1 and
        // backImage2 resolve but backImage3 does not, id is R.id.backImage3 at the break and the
        // message names that resource. Views after it are never looked up.
        missingId: {
            id = R.id.backImage1;
            // findViewById checks rootView itself, then its descendants, and returns the first
            // match. The cast comes before the null check, which is harmless because casting null
            // yields null.
            ImageView backImage1 = (ImageView) rootView.findViewById(id);
            if (backImage1 == null) break missingId;
            id = R.id.backImage2;
            ImageView backImage2 = (ImageView) rootView.findViewById(id);
            if (backImage2 == null) break missingId;
            id = R.id.backImage3;
            ImageView backImage3 = (ImageView) rootView.findViewById(id);
            if (backImage3 == null) break missingId;
            id = R.id.beiYong;
            TextView beiYong = (TextView) rootView.findViewById(id);
            if (beiYong == null) break missingId;
            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
            if (bottomLayout == null) break missingId;
            // Field names and resource ids differ in places, such as centerClick from
            // R.id.center_click and payBtn from R.id.pay_btn. Keep both sides in step when
            // renaming either one.
            id = R.id.center_click;
            TextView centerClick = (TextView) rootView.findViewById(id);
            if (centerClick == null) break missingId;
            id = R.id.checkboxLayout1;
            LinearLayout checkboxLayout1 = (LinearLayout) rootView.findViewById(id);
            if (checkboxLayout1 == null) break missingId;
            id = R.id.clockBtn;
            ClockIconView clockBtn = (ClockIconView) rootView.findViewById(id);
            if (clockBtn == null) break missingId;
            id = R.id.defaultImage;
            ImageView defaultImage = (ImageView) rootView.findViewById(id);
            if (defaultImage == null) break missingId;
            id = R.id.dingyueshuoming;
            TextView dingyueshuoming = (TextView) rootView.findViewById(id);
            if (dingyueshuoming == null) break missingId;
            id = R.id.dmList1;
            RecyclerView dmList1 = (RecyclerView) rootView.findViewById(id);
            if (dmList1 == null) break missingId;
            id = R.id.dmList2;
            RecyclerView dmList2 = (RecyclerView) rootView.findViewById(id);
            if (dmList2 == null) break missingId;
            id = R.id.freeDay;
            TextView freeDay = (TextView) rootView.findViewById(id);
            if (freeDay == null) break missingId;
            id = R.id.freeDayLayout;
            LinearLayout freeDayLayout = (LinearLayout) rootView.findViewById(id);
            if (freeDayLayout == null) break missingId;
            id = R.id.freeDayTitle;
            TextView freeDayTitle = (TextView) rootView.findViewById(id);
            if (freeDayTitle == null) break missingId;
            id = R.id.itemTopTips;
            LinearLayout itemTopTips = (LinearLayout) rootView.findViewById(id);
            if (itemTopTips == null) break missingId;
            id = R.id.last_click;
            TextView lastClick = (TextView) rootView.findViewById(id);
            if (lastClick == null) break missingId;
            id = R.id.left_click;
            TextView leftClick = (TextView) rootView.findViewById(id);
            if (leftClick == null) break missingId;
            id = R.id.list;
            RecyclerView list = (RecyclerView) rootView.findViewById(id);
            if (list == null) break missingId;
            id = R.id.mdView;
            // No cast here, so this lookup can fail only on absence, never on type.
            View mdView = rootView.findViewById(id);
            if (mdView == null) break missingId;
            id = R.id.pay_btn;
            Button payBtn = (Button) rootView.findViewById(id);
            if (payBtn == null) break missingId;
            id = R.id.payCheckBox;
            ImageView payCheckBox = (ImageView) rootView.findViewById(id);
            if (payCheckBox == null) break missingId;
            id = R.id.payTheLogin;
            TextView payTheLogin = (TextView) rootView.findViewById(id);
            if (payTheLogin == null) break missingId;
            id = R.id.payTypeWeChatText;
            TextView payTypeWeChatText = (TextView) rootView.findViewById(id);
            if (payTypeWeChatText == null) break missingId;
            id = R.id.payTypeZFBText;
            TextView payTypeZFBText = (TextView) rootView.findViewById(id);
            if (payTypeZFBText == null) break missingId;
            id = R.id.permissionTipsText;
            TextView permissionTipsText = (TextView) rootView.findViewById(id);
            if (permissionTipsText == null) break missingId;
            id = R.id.return_btn;
            ImageView returnBtn = (ImageView) rootView.findViewById(id);
            if (returnBtn == null) break missingId;
            id = R.id.right_click;
            TextView rightClick = (TextView) rootView.findViewById(id);
            if (rightClick == null) break missingId;
            // the root view itself is the rootLayout
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            // rootLayout needs no null check, since it is the non-null argument. A root that is
            // not a RelativeLayout fails at its cast with ClassCastException before any of the
            // remaining lookups run.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) break missingId;
            id = R.id.tipsLayout;
            LinearLayout tipsLayout = (LinearLayout) rootView.findViewById(id);
            if (tipsLayout == null) break missingId;
            id = R.id.titleText;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) break missingId;
            id = R.id.videoView;
            MachVideoView videoView = (MachVideoView) rootView.findViewById(id);
            if (videoView == null) break missingId;
            id = R.id.videoViewCover;
            ImageView videoViewCover = (ImageView) rootView.findViewById(id);
            if (videoViewCover == null) break missingId;
            id = R.id.wxPayCheckBox;
            ImageView wxPayCheckBox = (ImageView) rootView.findViewById(id);
            if (wxPayCheckBox == null) break missingId;
            id = R.id.wxPayCheckLayout;
            LinearLayout wxPayCheckLayout = (LinearLayout) rootView.findViewById(id);
            if (wxPayCheckLayout == null) break missingId;
            id = R.id.zfbPayCheckBox;
            ImageView zfbPayCheckBox = (ImageView) rootView.findViewById(id);
            if (zfbPayCheckBox == null) break missingId;
            id = R.id.zfbPayCheckLayout;
            LinearLayout zfbPayCheckLayout = (LinearLayout) rootView.findViewById(id);
            if (zfbPayCheckLayout == null) break missingId;

            // rootLayout is passed twice: first as rootView, then again as rootLayout. The
            // argument order must match the constructor's parameter order exactly, because
            // arguments of the same type, such as the many TextViews, can be swapped without a
            // compile error.
            return new BusinessActivityPayBinding(rootLayout,
                    backImage1, backImage2, backImage3, beiYong, bottomLayout,
                    centerClick, checkboxLayout1, clockBtn, defaultImage, dingyueshuoming,
                    dmList1, dmList2, freeDay, freeDayLayout, freeDayTitle,
                    itemTopTips, lastClick, leftClick, list, mdView,
                    payBtn, payCheckBox, payTheLogin, payTypeWeChatText, payTypeZFBText,
                    permissionTipsText, returnBtn, rightClick, rootLayout, scrollView,
                    tipsLayout, titleText, videoView, videoViewCover, wxPayCheckBox,
                    wxPayCheckLayout, zfbPayCheckBox, zfbPayCheckLayout);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, which is more readable than the raw integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The same RelativeLayout that was passed to bind or inflated. A caller attaches this view
        // to a window or a container.
        return rootView;
    }
}
