/*
 * Binds the item_tab_find layout into an object with typed references to its LinearLayout root, an
 * ImageView and a TextView. inflate creates the view tree and passes its root to bind, which looks
 * up the two children by id in turn. The first one missing ends binding with a
 * NullPointerException naming that id.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class ItemTabFindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvName;

  public ItemTabFindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView step, so a null parent works only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_tab_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabFindBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      // iv_tab is checked before tv_name; when both are missing, the error names iv_tab alone.
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new ItemTabFindBinding((LinearLayout) rootView, ivTab, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
