/*
 * Binds the views of the business_dialog_exit_pay layout to typed final fields. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated tree to
 * bind. Both inflate methods end in bind, which looks up every required child by id and passes the
 * results to the constructor. Every lookup must succeed, so the layout and this class have to stay
 * in step: removing one of the twenty child ids, or changing a view's type, makes bind fail at
 * runtime. The layout root must be a RelativeLayout, since bind casts it.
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

/**
 * All fields are final and set once by the constructor, so a binding always reflects the tree it
 * was built from and cannot be pointed at another.
 */
public final class BusinessDialogExitPayBinding implements ViewBinding {
  /**
   * The view passed to bind, not found by id; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomLabel1;

  @NonNull
  public final TextView bottomLabel2;

  @NonNull
  public final TextView centerClick;

  @NonNull
  public final LinearLayout checkboxLayout1;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dingyueshuoming;

  @NonNull
  public final TextView freeDay;

  @NonNull
  public final TextView labelTips;

  @NonNull
  public final TextView lastClick;

  @NonNull
  public final TextView leftClick;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RelativeLayout outRootLayout;

  @NonNull
  public final ImageView payCheckBox;

  @NonNull
  public final TextView permissionTipsText;

  @NonNull
  public final TextView rightClick;

  /**
   * Found by id within the tree; because findViewById also tests the view it is called on, this
   * may be the same object as rootView if the layout root carries this id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView topLabel;

  public BusinessDialogExitPayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomLabel1, @NonNull TextView bottomLabel2,
      @NonNull TextView centerClick, @NonNull LinearLayout checkboxLayout1,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout contentLayout,
      @NonNull TextView dingyueshuoming, @NonNull TextView freeDay, @NonNull TextView labelTips,
      @NonNull TextView lastClick, @NonNull TextView leftClick, @NonNull ImageView line,
      @NonNull RelativeLayout outRootLayout, @NonNull ImageView payCheckBox,
      @NonNull TextView permissionTipsText, @NonNull TextView rightClick,
      @NonNull RelativeLayout rootLayout, @NonNull TextView submit, @NonNull TextView timeText,
      @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.bottomLabel1 = bottomLabel1;
    this.bottomLabel2 = bottomLabel2;
    this.centerClick = centerClick;
    this.checkboxLayout1 = checkboxLayout1;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.dingyueshuoming = dingyueshuoming;
    this.freeDay = freeDay;
    this.labelTips = labelTips;
    this.lastClick = lastClick;
    this.leftClick = leftClick;
    this.line = line;
    this.outRootLayout = outRootLayout;
    this.payCheckBox = payCheckBox;
    this.permissionTipsText = permissionTipsText;
    this.rightClick = rightClick;
    this.rootLayout = rootLayout;
    this.submit = submit;
    this.timeText = timeText;
    this.topLabel = topLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflated root is left detached and its layout_ attributes have no
   * container to produce layout params; the caller attaches it.
   */
  @NonNull
  public static BusinessDialogExitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static BusinessDialogExitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // bind needs, while a non-null parent still supplies the root's layout params; attaching, when
    // requested, is done next by addView.
    View root = inflater.inflate(R.layout.business_dialog_exit_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children in a fixed order and stops at the first null. For example, if the layout
   * lacks closeBtn, the lookups for bottomLabel1 through checkboxLayout1 succeed, the closeBtn
   * check leaves the block with id still holding closeBtn's id, and contentLayout onward is never
   * searched.
   */
  @NonNull
  public static BusinessDialogExitPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottomLabel1;
      TextView bottomLabel1 = rootView.findViewById(id);
      if (bottomLabel1 == null) {
        break missingId;
      }

      id = R.id.bottomLabel2;
      TextView bottomLabel2 = rootView.findViewById(id);
      if (bottomLabel2 == null) {
        break missingId;
      }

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

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dingyueshuoming;
      TextView dingyueshuoming = rootView.findViewById(id);
      if (dingyueshuoming == null) {
        break missingId;
      }

      id = R.id.freeDay;
      TextView freeDay = rootView.findViewById(id);
      if (freeDay == null) {
        break missingId;
      }

      id = R.id.labelTips;
      TextView labelTips = rootView.findViewById(id);
      if (labelTips == null) {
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

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.outRootLayout;
      RelativeLayout outRootLayout = rootView.findViewById(id);
      if (outRootLayout == null) {
        break missingId;
      }

      id = R.id.payCheckBox;
      ImageView payCheckBox = rootView.findViewById(id);
      if (payCheckBox == null) {
        break missingId;
      }

      id = R.id.permissionTipsText;
      TextView permissionTipsText = rootView.findViewById(id);
      if (permissionTipsText == null) {
        break missingId;
      }

      id = R.id.right_click;
      TextView rightClick = rootView.findViewById(id);
      if (rightClick == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views; the cast throws ClassCastException
      // if the root handed to bind is not a RelativeLayout.
      return new BusinessDialogExitPayBinding((RelativeLayout) rootView, bottomLabel1, bottomLabel2,
          centerClick, checkboxLayout1, closeBtn, contentLayout, dingyueshuoming, freeDay,
          labelTips, lastClick, leftClick, line, outRootLayout, payCheckBox, permissionTipsText,
          rightClick, rootLayout, submit, timeText, topLabel);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
