/*
 * Binds the business_dialog_exit_pay2 layout, giving typed access to its sixteen child views plus
 * the RelativeLayout root. Both inflate overloads create the tree with attachToRoot false,
 * optionally add it to the given parent, and then hand it to bind. bind searches for each child by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id not found. Because bind accepts any view, it can also wrap a tree inflated elsewhere,
 * provided that tree's root is a RelativeLayout and holds every id.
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

public final class BusinessDialogExitPay2Binding implements ViewBinding {
  /**
   * Same object as the rootView passed to bind, exposed through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView bottomLabel1;

  @NonNull
  public final TextView centerClick;

  @NonNull
  public final LinearLayout checkboxLayout1;

  /**
   * This is a TextView here, while the pay3 binding declares its closeBtn as an ImageView, so code
   * shared between the two dialogs cannot treat this field as one type.
   */
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView lastClick;

  @NonNull
  public final TextView leftClick;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final LinearLayout outRootLayout;

  /**
   * An ImageView, which carries no checked state of its own; whatever selection it shows is set
   * from outside this class.
   */
  @NonNull
  public final ImageView payCheckBox;

  @NonNull
  public final TextView permissionTipsText;

  @NonNull
  public final TextView rightClick;

  /**
   * A RelativeLayout found by id, separate from root. Because findViewById also checks rootView
   * itself, the two are the same object only if the root carries this id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView topLabel;

  /**
   * Parameters after root follow the alphabetical order of the field names. bind passes them by
   * position, so any reordering here must be mirrored there.
   */
  public BusinessDialogExitPay2Binding(@NonNull RelativeLayout root,
      @NonNull TextView bottomLabel1, @NonNull TextView centerClick,
      @NonNull LinearLayout checkboxLayout1, @NonNull TextView closeBtn, @NonNull TextView lastClick,
      @NonNull TextView leftClick, @NonNull ImageView loadImage,
      @NonNull LinearLayout outRootLayout, @NonNull ImageView payCheckBox,
      @NonNull TextView permissionTipsText, @NonNull TextView rightClick,
      @NonNull RelativeLayout rootLayout, @NonNull TextView submit,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeText, @NonNull TextView topLabel) {
    this.root = root;
    this.bottomLabel1 = bottomLabel1;
    this.centerClick = centerClick;
    this.checkboxLayout1 = checkboxLayout1;
    this.closeBtn = closeBtn;
    this.lastClick = lastClick;
    this.leftClick = leftClick;
    this.loadImage = loadImage;
    this.outRootLayout = outRootLayout;
    this.payCheckBox = payCheckBox;
    this.permissionTipsText = permissionTipsText;
    this.rightClick = rightClick;
    this.rootLayout = rootLayout;
    this.submit = submit;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessDialogExitPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogExitPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only shapes the root's layout params. The
    // explicit addView below then attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.business_dialog_exit_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogExitPay2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the return. With bottomLabel1
    // present but center_click absent, id equals R.id.center_click on exit and the message names
    // that entry.
    missingId: {
      id = R.id.bottomLabel1;
      TextView bottomLabel1 = (TextView) rootView.findViewById(id);
      if (bottomLabel1 == null) {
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
      TextView closeBtn = (TextView) rootView.findViewById(id);
      if (closeBtn == null) {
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
      // The cast throws ClassCastException, not the NullPointerException below, when a view with
      // this id exists but is not an ImageView.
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

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = (TextView) rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      return new BusinessDialogExitPay2Binding((RelativeLayout) rootView, bottomLabel1, centerClick,
          checkboxLayout1, closeBtn, lastClick, leftClick, loadImage, outRootLayout, payCheckBox,
          permissionTipsText, rightClick, rootLayout, submit, timeLayout, timeText, topLabel);
    }
    // Resolves the failing id to its full resource name, so the exception message identifies the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
