/*
 * Holds typed references to the business_item_list_pay_list layout: price, price2, typeName,
 * freeDay, tips, bottomLabel, two spare labels, an isTop image and an inner RelativeLayout. Both
 * inflate overloads route through bind. bind searches the inflated tree once per required id. It
 * builds an instance only when all ten children are found, and otherwise throws with the first
 * missing view's resource name. Callers fill the row through the fields and place it through
 * getRoot.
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

public final class BusinessItemListPayListBinding implements ViewBinding {
  /**
   * Top RelativeLayout of the row. bind obtains it by casting its argument, so a different root
   * type throws.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView freeDay;

  /**
   * The only non-text child besides rootLayout; bind looks it up as an ImageView.
   */
  @NonNull
  public final ImageView isTop;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price2;

  /**
   * Found by R.id.root_layout like the other children, and distinct from the rootView field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView spareLabel;

  @NonNull
  public final TextView spareLabel2;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView typeName;

  public BusinessItemListPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomLabel, @NonNull TextView freeDay, @NonNull ImageView isTop,
      @NonNull TextView price, @NonNull TextView price2, @NonNull RelativeLayout rootLayout,
      @NonNull TextView spareLabel, @NonNull TextView spareLabel2, @NonNull TextView tips,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.freeDay = freeDay;
    this.isTop = isTop;
    this.price = price;
    this.price2 = price2;
    this.rootLayout = rootLayout;
    this.spareLabel = spareLabel;
    this.spareLabel2 = spareLabel2;
    this.tips = tips;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemListPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated row is neither attached nor given container-resolved
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemListPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the row root rather than the parent.
    // bind needs that root to search and cast.
    View root = inflater.inflate(R.layout.business_item_list_pay_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemListPayListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Ten lookups run in a fixed order. Each sets id first, so a break leaves id on the first
    // missing view, and later ids are never checked.
    missingId: {
      id = R.id.bottomLabel;
      TextView bottomLabel = rootView.findViewById(id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.freeDay;
      TextView freeDay = rootView.findViewById(id);
      if (freeDay == null) {
        break missingId;
      }

      id = R.id.isTop;
      ImageView isTop = rootView.findViewById(id);
      if (isTop == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.spareLabel;
      TextView spareLabel = rootView.findViewById(id);
      if (spareLabel == null) {
        break missingId;
      }

      id = R.id.spareLabel2;
      TextView spareLabel2 = rootView.findViewById(id);
      if (spareLabel2 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // Reached only when all ten child views resolved; the cast still requires a RelativeLayout
      // root.
      return new BusinessItemListPayListBinding((RelativeLayout) rootView, bottomLabel, freeDay,
          isTop, price, price2, rootLayout, spareLabel, spareLabel2, tips, typeName);
    }
    // getResourceName maps the numeric id back to its name so the exception points at the view to
    // add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
