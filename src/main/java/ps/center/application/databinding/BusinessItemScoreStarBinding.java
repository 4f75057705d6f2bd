/*
 * Holds the single-star item layout: the inflated RelativeLayout root and its star image, found
 * once by bind and kept in final fields for the caller to set.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessItemScoreStarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView star;

  public BusinessItemScoreStarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView star) {
    this.rootView = rootView;
    this.star = star;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemScoreStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemScoreStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than the parent.
    // attachToParent true then adds it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.business_item_score_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemScoreStarBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // With only the star to look up, reaching the throw means the layout has no R.id.star view.
    // The root must also be a RelativeLayout for the cast below.
    missingId: {
      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      return new BusinessItemScoreStarBinding((RelativeLayout) rootView, star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
