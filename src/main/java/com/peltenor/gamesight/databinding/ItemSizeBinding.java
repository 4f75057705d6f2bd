/*
 * Binds the item_size layout, a LinearLayout root holding an ImageView and a nested
 * RelativeLayout, into an object with typed references to all three. inflate builds the view tree
 * and hands its root to bind, which looks up each required child in a fixed order. bind throws
 * with the resource name of the first id that is not found.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class ItemSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final RelativeLayout rlParent;

  public ItemSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpen,
      @NonNull RelativeLayout rlParent) {
    this.rootView = rootView;
    this.ivOpen = ivOpen;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; the separate addView step means
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      // Lookups run iv_open, then rl_parent; if both are absent, only iv_open is reported, because
      // the break comes before id is reassigned.
      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException even
      // after both children were found.
      return new ItemSizeBinding((LinearLayout) rootView, ivOpen, rlParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
