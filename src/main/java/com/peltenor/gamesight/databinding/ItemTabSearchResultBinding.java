/*
 * Binds the item_tab_search_result layout into an object with typed references to its LinearLayout
 * root, an ImageView and a TextView. The root is exposed a second time as llParent. inflate builds
 * the view tree and passes its root to bind, which looks up the two children by id. A missing
 * child stops binding with a NullPointerException carrying its resource name.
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

public final class ItemTabSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvName;

  public ItemTabSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTab,
      @NonNull LinearLayout llParent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tab_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSearchResultBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      // llParent is the root itself, so no lookup happens and id still holds iv_tab; a root of
      // another type throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      // If tv_name is missing, id is now tv_name and the error names it, even though the root cast
      // above already succeeded.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTabSearchResultBinding((LinearLayout) rootView, ivTab, llParent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
