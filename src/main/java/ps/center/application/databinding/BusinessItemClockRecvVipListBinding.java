/*
 * Gives typed access to the views of the business_item_clock_recv_vip_list layout: a status
 * ImageView, a date text, a center ImageFilterView and two plain Views on its left and right.
 * inflate builds the tree unattached, adds it to a parent only on request, and hands the root to
 * bind. bind finds all five children by id. Any gap ends in an exception naming the missing view,
 * so a returned instance always has every field set.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessItemClockRecvVipListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clockRecvStatusImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageFilterView progressCenter;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View progressLeft;

  @NonNull
  public final View progressRight;

  public BusinessItemClockRecvVipListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clockRecvStatusImage, @NonNull TextView date,
      @NonNull ImageFilterView progressCenter, @NonNull View progressLeft,
      @NonNull View progressRight) {
    this.rootView = rootView;
    this.clockRecvStatusImage = clockRecvStatusImage;
    this.date = date;
    this.progressCenter = progressCenter;
    this.progressLeft = progressLeft;
    this.progressRight = progressRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemClockRecvVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the inflated root detached, with its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemClockRecvVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind expects to cast
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.business_item_clock_recv_vip_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemClockRecvVipListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Stops at the first of the five ids that has no view, with id still holding that id for the
    // message below.
    missingId: {
      id = R.id.clockRecvStatusImage;
      ImageView clockRecvStatusImage = rootView.findViewById(id);
      if (clockRecvStatusImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.progressCenter;
      ImageFilterView progressCenter = rootView.findViewById(id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.progressLeft;
      View progressLeft = rootView.findViewById(id);
      if (progressLeft == null) {
        break missingId;
      }

      id = R.id.progressRight;
      View progressRight = rootView.findViewById(id);
      if (progressRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BusinessItemClockRecvVipListBinding((RelativeLayout) rootView,
          clockRecvStatusImage, date, progressCenter, progressLeft, progressRight);
    }
    // Converts the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
