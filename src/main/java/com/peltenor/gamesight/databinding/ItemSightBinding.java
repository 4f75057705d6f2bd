/*
 * Binds the item_sight layout into an object with typed references to its root RelativeLayout and
 * its one required ImageFilterView. inflate builds the view tree and passes its root to bind; bind
 * can also be called directly on a view that is already inflated. bind looks the image child up by
 * id and throws with the resource name when it is absent.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class ItemSightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivSight;

  @NonNull
  public final RelativeLayout rlParent;

  public ItemSightBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView ivSight,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivSight = ivSight;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation itself; with attachToParent true it is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSightBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      id = R.id.iv_sight;
      ImageFilterView ivSight = ViewBindings.findChildViewById(rootView, id);
      if (ivSight == null) {
        break missingId;
      }

      // No lookup happens for rlParent because it is the root cast again, so a root of another
      // type throws ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ItemSightBinding((RelativeLayout) rootView, ivSight, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
