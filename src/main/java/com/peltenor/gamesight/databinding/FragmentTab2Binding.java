/*
 * Binds the fragment_tab2 layout. inflate creates the tree and delegates to bind. bind looks up
 * twelve child views by id: two FrameLayouts, three ImageFilterViews, two LinearLayouts, four
 * SeekBars and one TextView. It returns them with the LinearLayout root as public final fields.
 * The first id that cannot be found ends binding with a NullPointerException naming it, so every
 * field of a returned binding is non-null. The views are only located here; listeners, ranges and
 * text are set by the code that holds the binding.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * The fields mirror the layout's ids one to one. Adding a required view to the layout means adding
 * a field, a constructor parameter and a lookup in bind together.
 */
public final class FragmentTab2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSightBg;

  @NonNull
  public final FrameLayout flSightReset;

  @NonNull
  public final ImageFilterView ivOpenFloatMenu;

  @NonNull
  public final ImageFilterView ivSight;

  @NonNull
  public final ImageFilterView ivStudio;

  @NonNull
  public final LinearLayout llOpenSight;

  @NonNull
  public final LinearLayout llSwitchSight;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final SeekBar sbY;

  @NonNull
  public final TextView tvOpenSight;

  public FragmentTab2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSightBg,
      @NonNull FrameLayout flSightReset, @NonNull ImageFilterView ivOpenFloatMenu,
      @NonNull ImageFilterView ivSight, @NonNull ImageFilterView ivStudio,
      @NonNull LinearLayout llOpenSight, @NonNull LinearLayout llSwitchSight,
      @NonNull SeekBar sbAlpha, @NonNull SeekBar sbSize, @NonNull SeekBar sbX, @NonNull SeekBar sbY,
      @NonNull TextView tvOpenSight) {
    this.rootView = rootView;
    this.flSightBg = flSightBg;
    this.flSightReset = flSightReset;
    this.ivOpenFloatMenu = ivOpenFloatMenu;
    this.ivSight = ivSight;
    this.ivStudio = ivStudio;
    this.llOpenSight = llOpenSight;
    this.llSwitchSight = llSwitchSight;
    this.sbAlpha = sbAlpha;
    this.sbSize = sbSize;
    this.sbX = sbX;
    this.sbY = sbY;
    this.tvOpenSight = tvOpenSight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the inflated root as the return value. If attachToParent is true,
    // the root is added to the parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A single labelled block replaces twelve separate throw sites. Each lookup records its id
    // first, so the code after the block always reports the id that failed.
    missingId: {
      id = R.id.fl_sight_bg;
      FrameLayout flSightBg = ViewBindings.findChildViewById(rootView, id);
      if (flSightBg == null) {
        break missingId;
      }

      id = R.id.fl_sight_reset;
      FrameLayout flSightReset = ViewBindings.findChildViewById(rootView, id);
      if (flSightReset == null) {
        break missingId;
      }

      id = R.id.iv_open_float_menu;
      ImageFilterView ivOpenFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFloatMenu == null) {
        break missingId;
      }

      id = R.id.iv_sight;
      ImageFilterView ivSight = ViewBindings.findChildViewById(rootView, id);
      if (ivSight == null) {
        break missingId;
      }

      id = R.id.iv_studio;
      ImageFilterView ivStudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio == null) {
        break missingId;
      }

      id = R.id.ll_open_sight;
      LinearLayout llOpenSight = ViewBindings.findChildViewById(rootView, id);
      if (llOpenSight == null) {
        break missingId;
      }

      id = R.id.ll_switch_sight;
      LinearLayout llSwitchSight = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchSight == null) {
        break missingId;
      }

      id = R.id.sb_alpha;
      // Four SeekBar lookups follow in a row. Their ranges and current progress come from the
      // layout or from later code, not from this binding.
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.sb_size;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.sb_y;
      SeekBar sbY = ViewBindings.findChildViewById(rootView, id);
      if (sbY == null) {
        break missingId;
      }

      id = R.id.tv_open_sight;
      TextView tvOpenSight = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSight == null) {
        break missingId;
      }

      // At this point all twelve views were found. The arguments follow the constructor's
      // parameter order, which matches the field order, and the root cast needs a LinearLayout.
      return new FragmentTab2Binding((LinearLayout) rootView, flSightBg, flSightReset,
          ivOpenFloatMenu, ivSight, ivStudio, llOpenSight, llSwitchSight, sbAlpha, sbSize, sbX, sbY,
          tvOpenSight);
    }
    // When, for example, sb_x is absent, id still holds it, so its resource name becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
