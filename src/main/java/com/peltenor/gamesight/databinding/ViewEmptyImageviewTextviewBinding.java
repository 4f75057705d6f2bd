/*
 * Binds the view_empty_imageview_textview layout into an object with typed references to its
 * LinearLayout root, an ImageView and a TextView; the root is also exposed as llEmpty. inflate
 * builds the view tree and forwards its root to bind, which looks up the two children by id with
 * the root cast placed in between. The first missing child ends binding with a
 * NullPointerException that names it.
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

public final class ViewEmptyImageviewTextviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmptyContent;

  public ViewEmptyImageviewTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llEmpty = llEmpty;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyImageviewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyImageviewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is attached by addView after inflation, so the parent
    // cannot be null then.
    View root = inflater.inflate(R.layout.view_empty_imageview_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyImageviewTextviewBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      // iv_no_data is searched first; if it and tv_empty_content are both absent, only iv_no_data
      // is reported.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // llEmpty is the root, not a searched child; this cast throws ClassCastException when the
      // root is not a LinearLayout.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      return new ViewEmptyImageviewTextviewBinding((LinearLayout) rootView, ivNoData, llEmpty,
          tvEmptyContent);
    }
    // getResourceName turns the int id back into its full resource name for the message, so a
    // missing tv_empty_content is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
