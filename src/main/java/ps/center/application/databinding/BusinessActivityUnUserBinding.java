/*
 * Binds the business_activity_un_user layout. inflate builds the view tree and hands it to bind,
 * which looks up returnBtn, titleLayout and unUserBtn in that order and throws with the first
 * absent id. The root must be a RelativeLayout, and getRoot returns it unchanged.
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
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityUnUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView unUserBtn;

  /**
   * Stores the views as given; only bind checks that each one came from the layout.
   */
  public BusinessActivityUnUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView returnBtn, @NonNull RelativeLayout titleLayout,
      @NonNull TextView unUserBtn) {
    this.rootView = rootView;
    this.returnBtn = returnBtn;
    this.titleLayout = titleLayout;
    this.unUserBtn = unUserBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityUnUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static BusinessActivityUnUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated layout, which
    // is the tree bind must receive.
    View root = inflater.inflate(R.layout.business_activity_un_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityUnUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This uses R.id.returnBtn; the pay screen binding looks up return_btn instead, so the two
      // layouts do not share this id.
      id = R.id.returnBtn;
      ImageView returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unUserBtn;
      TextView unUserBtn = rootView.findViewById(id);
      if (unUserBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all three
      // lookups have already succeeded.
      return new BusinessActivityUnUserBinding((RelativeLayout) rootView, returnBtn, titleLayout,
          unUserBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
