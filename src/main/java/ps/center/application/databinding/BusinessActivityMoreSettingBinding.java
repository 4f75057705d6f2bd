/*
 * Binds the business_activity_more_setting layout to typed, final fields for its eight child views
 * plus the root. Both inflate methods inflate the layout and hand the root to bind. bind finds
 * each child by id in a fixed order and throws on the first one missing, so a returned binding
 * always has every field set.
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
 * Each field is final and assigned once in the constructor; item1 to item4 are all RelativeLayouts
 * and differ only by id.
 */
public final class BusinessActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView beianInfo;

  @NonNull
  public final LinearLayout beianLayout;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final RelativeLayout item4;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Assigns the views as given without any lookup or null check; bind is the path that verifies
   * them.
   */
  public BusinessActivityMoreSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView beianInfo, @NonNull LinearLayout beianLayout, @NonNull RelativeLayout item1,
      @NonNull RelativeLayout item2, @NonNull RelativeLayout item3, @NonNull RelativeLayout item4,
      @NonNull ImageView returnBtn, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.beianInfo = beianInfo;
    this.beianLayout = beianLayout;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.returnBtn = returnBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static BusinessActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView below, so bind
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.business_activity_more_setting, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if a found view or the root has a different class than its field.
   */
  @NonNull
  public static BusinessActivityMoreSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.beianInfo;
      TextView beianInfo = (TextView) rootView.findViewById(id);
      if (beianInfo == null) {
        break missingId;
      }

      id = R.id.beianLayout;
      LinearLayout beianLayout = (LinearLayout) rootView.findViewById(id);
      if (beianLayout == null) {
        break missingId;
      }

      id = R.id.item1;
      RelativeLayout item1 = (RelativeLayout) rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RelativeLayout item2 = (RelativeLayout) rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RelativeLayout item3 = (RelativeLayout) rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RelativeLayout item4 = (RelativeLayout) rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = (ImageView) rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new BusinessActivityMoreSettingBinding((RelativeLayout) rootView, beianInfo,
          beianLayout, item1, item2, item3, item4, returnBtn, titleLayout);
    }
    // getResourceName turns the id of the first missing view into its full name, for example
    // "package:id/returnBtn" when returnBtn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
