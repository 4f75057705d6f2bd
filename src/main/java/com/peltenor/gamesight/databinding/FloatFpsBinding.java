/*
 * Binds the float_fps layout. inflate builds the tree and bind resolves its single TextView,
 * tv_fps, returning it with the LinearLayout root. If that view is absent, bind throws
 * NullPointerException with the resource name and returns nothing.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class FloatFpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFps;

  public FloatFpsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFps) {
    this.rootView = rootView;
    this.tvFps = tvFps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatFpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root and not the parent. It
    // is added afterwards only when attachToParent is true, which makes a null parent invalid in
    // that case.
    View root = inflater.inflate(R.layout.float_fps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatFpsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_fps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type fails with
      // ClassCastException.
      return new FloatFpsBinding((LinearLayout) rootView, tvFps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
