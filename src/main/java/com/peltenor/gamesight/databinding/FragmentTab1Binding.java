/*
 * Binds the fragment_tab1 layout. inflate builds the tree and passes its root to bind. bind
 * resolves twelve child views by id: three FrameLayouts, two ImageFilterViews, three
 * LinearLayouts, a RecyclerView and three TextViews. It wraps them with the LinearLayout root.
 * Lookups follow field order and stop at the first missing id, which is reported in a
 * NullPointerException. The binding only holds references, and nothing here configures the views,
 * so setting up the list or the text is left to whoever uses the fields.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * Instances are normally created through inflate or bind. Calling the constructor directly skips
 * the id lookups, so the caller must supply the matching views.
 */
public final class FragmentTab1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFpsOpen;

  @NonNull
  public final FrameLayout flFpsSet;

  @NonNull
  public final FrameLayout flResetSize;

  @NonNull
  public final ImageFilterView ivFps;

  @NonNull
  public final ImageFilterView ivStudio;

  @NonNull
  public final LinearLayout llShizuku;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final TextView tvShizuku;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  public FragmentTab1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFpsOpen,
      @NonNull FrameLayout flFpsSet, @NonNull FrameLayout flResetSize,
      @NonNull ImageFilterView ivFps, @NonNull ImageFilterView ivStudio,
      @NonNull LinearLayout llShizuku, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llVersion, @NonNull RecyclerView rvSize, @NonNull TextView tvShizuku,
      @NonNull TextView tvSize, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.flFpsOpen = flFpsOpen;
    this.flFpsSet = flFpsSet;
    this.flResetSize = flResetSize;
    this.ivFps = ivFps;
    this.ivStudio = ivStudio;
    this.llShizuku = llShizuku;
    this.llSize = llSize;
    this.llVersion = llVersion;
    this.rvSize = rvSize;
    this.tvShizuku = tvShizuku;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the fragment's own root. The
    // optional addView lets a caller attach it in the same call, but only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so when the block is left by break, id names the
    // view that was not found. If fl_fps_set is missing, for example, the later ids are never
    // checked.
    missingId: {
      id = R.id.fl_fps_open;
      FrameLayout flFpsOpen = ViewBindings.findChildViewById(rootView, id);
      if (flFpsOpen == null) {
        break missingId;
      }

      id = R.id.fl_fps_set;
      FrameLayout flFpsSet = ViewBindings.findChildViewById(rootView, id);
      if (flFpsSet == null) {
        break missingId;
      }

      id = R.id.fl_reset_size;
      FrameLayout flResetSize = ViewBindings.findChildViewById(rootView, id);
      if (flResetSize == null) {
        break missingId;
      }

      id = R.id.iv_fps;
      ImageFilterView ivFps = ViewBindings.findChildViewById(rootView, id);
      if (ivFps == null) {
        break missingId;
      }

      id = R.id.iv_studio;
      ImageFilterView ivStudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio == null) {
        break missingId;
      }

      id = R.id.ll_shizuku;
      LinearLayout llShizuku = ViewBindings.findChildViewById(rootView, id);
      if (llShizuku == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.rv_size;
      // The RecyclerView is only located here. It has no adapter or layout manager until the code
      // using this binding sets them.
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.tv_shizuku;
      TextView tvShizuku = ViewBindings.findChildViewById(rootView, id);
      if (tvShizuku == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // After all twelve lookups succeed, the views are passed in field order. Casting the root to
      // LinearLayout throws ClassCastException if bind receives a different root type.
      return new FragmentTab1Binding((LinearLayout) rootView, flFpsOpen, flFpsSet, flResetSize,
          ivFps, ivStudio, llShizuku, llSize, llVersion, rvSize, tvShizuku, tvSize, tvVersion);
    }
    // getResourceName turns the failing id into its resource name, so the exception shows the name
    // of the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
