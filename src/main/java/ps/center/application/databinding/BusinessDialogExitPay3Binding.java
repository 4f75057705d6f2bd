/*
 * Binds the business_dialog_exit_pay3 layout, holding typed references to its twenty child views
 * and its RelativeLayout root. The two inflate overloads build the tree without attaching it
 * through the inflater, add it to the parent only when asked, and then delegate to bind. bind
 * searches each id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it constructs the binding in one step, so no
 * partly filled instance can be observed. All fields are final and set only by the constructor.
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

public final class BusinessDialogExitPay3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the rootView given to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView centerClick;

  @NonNull
  public final LinearLayout checkboxLayout1;

  /**
   * An ImageView in this layout, unlike the TextView closeBtn of the pay2 binding, so text setters
   * are not available on it.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dingyueshuoming;

  @NonNull
  public final TextView freeDay;

  @NonNull
  public final TextView lastClick;

  @NonNull
  public final TextView leftClick;

  /**
   * loadImage and payCheckBox are both plain ImageViews; any state they show is driven by code
   * outside this class.
   */
  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final LinearLayout outRootLayout;

  @NonNull
  public final ImageView payCheckBox;

  @NonNull
  public final TextView permissionTipsText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rightClick;

  /**
   * Looked up by id like the other children. findViewById checks rootView too, so this matches
   * root only when the root itself carries this id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView spareLabel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView typeName1;

  @NonNull
  public final TextView typeName2;

  public BusinessDialogExitPay3Binding(@NonNull RelativeLayout root,
      @NonNull TextView bottomLabel, @NonNull TextView centerClick,
      @NonNull LinearLayout checkboxLayout1, @NonNull ImageView closeBtn,
      @NonNull TextView dingyueshuoming, @NonNull TextView freeDay, @NonNull TextView lastClick,
      @NonNull TextView leftClick, @NonNull ImageView loadImage,
      @NonNull LinearLayout outRootLayout, @NonNull ImageView payCheckBox,
      @NonNull TextView permissionTipsText, @NonNull TextView price, @NonNull TextView rightClick,
      @NonNull RelativeLayout rootLayout, @NonNull TextView spareLabel, @NonNull TextView submit,
      @NonNull TextView topLabel, @NonNull TextView typeName1, @NonNull TextView typeName2) {
    // Assigns without checks. @NonNull is not enforced at runtime, so calling this constructor
    // directly with null yields a null field rather than an error.
    this.root = root;
    this.bottomLabel = bottomLabel;
    this.centerClick = centerClick;
    this.checkboxLayout1 = checkboxLayout1;
    this.closeBtn = closeBtn;
    this.dingyueshuoming = dingyueshuoming;
    this.freeDay = freeDay;
    this.lastClick = lastClick;
    this.leftClick = leftClick;
    this.loadImage = loadImage;
    this.outRootLayout = outRootLayout;
    this.payCheckBox = payCheckBox;
    this.permissionTipsText = permissionTipsText;
    this.price = price;
    this.rightClick = rightClick;
    this.rootLayout = rootLayout;
    this.spareLabel = spareLabel;
    this.submit = submit;
    this.topLabel = topLabel;
    this.typeName1 = typeName1;
    this.typeName2 = typeName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessDialogExitPay3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogExitPay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_dialog_exit_pay3, parent, false);
    // Attaching is done here rather than by the inflater. A true attachToParent with a null parent
    // fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogExitPay3Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes id, so the value left after a break is the id that failed. The
    // twenty checks run in the same order as the constructor's parameters.
    missingId: {
      id = R.id.bottomLabel;
      TextView bottomLabel = (TextView) rootView.findViewById(id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.center_click;
      TextView centerClick = (TextView) rootView.findViewById(id);
      if (centerClick == null) {
        break missingId;
      }

      id = R.id.checkboxLayout1;
      LinearLayout checkboxLayout1 = (LinearLayout) rootView.findViewById(id);
      if (checkboxLayout1 == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = (ImageView) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dingyueshuoming;
      TextView dingyueshuoming = (TextView) rootView.findViewById(id);
      if (dingyueshuoming == null) {
        break missingId;
      }

      id = R.id.freeDay;
      TextView freeDay = (TextView) rootView.findViewById(id);
      if (freeDay == null) {
        break missingId;
      }

      id = R.id.last_click;
      TextView lastClick = (TextView) rootView.findViewById(id);
      if (lastClick == null) {
        break missingId;
      }

      id = R.id.left_click;
      TextView leftClick = (TextView) rootView.findViewById(id);
      if (leftClick == null) {
        break missingId;
      }

      id = R.id.loadImage;
      ImageView loadImage = (ImageView) rootView.findViewById(id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.outRootLayout;
      LinearLayout outRootLayout = (LinearLayout) rootView.findViewById(id);
      if (outRootLayout == null) {
        break missingId;
      }

      id = R.id.payCheckBox;
      ImageView payCheckBox = (ImageView) rootView.findViewById(id);
      if (payCheckBox == null) {
        break missingId;
      }

      id = R.id.permissionTipsText;
      TextView permissionTipsText = (TextView) rootView.findViewById(id);
      if (permissionTipsText == null) {
        break missingId;
      }

      // Each cast assumes the layout declares this id with a compatible type. A mismatched type
      // throws ClassCastException before the null check is reached.
      id = R.id.price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.right_click;
      TextView rightClick = (TextView) rootView.findViewById(id);
      if (rightClick == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.spareLabel;
      TextView spareLabel = (TextView) rootView.findViewById(id);
      if (spareLabel == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = (TextView) rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.typeName1;
      TextView typeName1 = (TextView) rootView.findViewById(id);
      if (typeName1 == null) {
        break missingId;
      }

      id = R.id.typeName2;
      TextView typeName2 = (TextView) rootView.findViewById(id);
      if (typeName2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The arguments are positional and must stay
      // in the constructor's order.
      return new BusinessDialogExitPay3Binding((RelativeLayout) rootView, bottomLabel, centerClick,
          checkboxLayout1, closeBtn, dingyueshuoming, freeDay, lastClick, leftClick, loadImage,
          outRootLayout, payCheckBox, permissionTipsText, price, rightClick, rootLayout, spareLabel,
          submit, topLabel, typeName1, typeName2);
    }
    // Only reachable through a break. The resource name, in package:type/entry form, makes the
    // message point at the exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
