/*
 * Binds one entry of an auto-play list layout and gives typed access to the item container, its
 * RoundImageView logo and its title. inflate produces the views and delegates to bind. bind
 * searches the given root for each child id and builds the binding only when all three are
 * present. getRoot returns the outer RelativeLayout, not the inner itemLayout.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;
import ps.center.views.layout.RoundImageView;

public final class PsCenterAutoPlayListLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id under the root, while rootView is the root passed to bind itself.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RoundImageView logo;

  @NonNull
  public final TextView title;

  public PsCenterAutoPlayListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull RoundImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCenterAutoPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCenterAutoPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_center_auto_play_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCenterAutoPlayListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemLayout;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      RoundImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view that is not a RelativeLayout
      // throws ClassCastException here.
      return new PsCenterAutoPlayListLayoutBinding((RelativeLayout) rootView, itemLayout, logo,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
