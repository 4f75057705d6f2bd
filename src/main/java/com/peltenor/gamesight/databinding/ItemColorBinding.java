/*
 * Binds the item_color layout into an object with typed references to its views: the root
 * RelativeLayout and one required ImageFilterView. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated root straight to bind. bind finds
 * the image child by id and throws as soon as it is missing, naming the id.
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

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivColor;

  @NonNull
  public final RelativeLayout rlParent;

  public ItemColorBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView ivColor,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root against it, but attaching is done separately
   * below, so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      id = R.id.iv_color;
      ImageFilterView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // The root itself serves as rlParent, so no lookup is made; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      return new ItemColorBinding((RelativeLayout) rootView, ivColor, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
