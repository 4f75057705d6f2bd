/*
 * Binds the view_empty_imageview layout, whose root is a single ImageView, so the binding holds
 * that one view under two fields. bind performs no id lookups and never reports a missing child;
 * it fails only on a null root or on a root that is not an ImageView.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltenor.gamesight.R;

public final class ViewEmptyImageviewBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView ivNoData;

  public ViewEmptyImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyImageviewBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the annotation, raising a NullPointerException whose
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivNoData and rootView end up as the same object; a root of any other type fails here with
    // ClassCastException.
    ImageView ivNoData = (ImageView) rootView;

    return new ViewEmptyImageviewBinding((ImageView) rootView, ivNoData);
  }
}
