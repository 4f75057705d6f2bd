/*
 * Gives callers typed access to the twelve child views of the dialog_fps_bottom layout under a
 * LinearLayout root: a ColorPickerView, an ImageFilterView, a LinearLayout, a RecyclerView and
 * eight TextViews. The inflate overloads build the view tree and pass it to bind. bind resolves
 * the children one by one and only then calls the constructor, so a returned instance never holds
 * a null field. Code that inflates the layout itself can skip inflate and call bind with the root.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shixia.colorpickerview.ColorPickerView;
import com.peltenor.gamesight.R;

public final class DialogFpsBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ColorPickerView cpvColor;

  @NonNull
  public final ImageFilterView ivShowColor;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorLine;

  @NonNull
  public final TextView tvColorValue;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMoren;

  @NonNull
  public final TextView tvMorenLine;

  @NonNull
  public final TextView tvShowColor;

  /**
   * Takes views that bind has already resolved and checks nothing itself, so a direct caller must
   * supply the matching non-null views.
   */
  public DialogFpsBottomBinding(@NonNull LinearLayout rootView, @NonNull ColorPickerView cpvColor,
      @NonNull ImageFilterView ivShowColor, @NonNull LinearLayout llColor, @NonNull RecyclerView rv,
      @NonNull TextView tvCancle, @NonNull TextView tvColor, @NonNull TextView tvColorLine,
      @NonNull TextView tvColorValue, @NonNull TextView tvFinish, @NonNull TextView tvMoren,
      @NonNull TextView tvMorenLine, @NonNull TextView tvShowColor) {
    this.rootView = rootView;
    this.cpvColor = cpvColor;
    this.ivShowColor = ivShowColor;
    this.llColor = llColor;
    this.rv = rv;
    this.tvCancle = tvCancle;
    this.tvColor = tvColor;
    this.tvColorLine = tvColorLine;
    this.tvColorValue = tvColorValue;
    this.tvFinish = tvFinish;
    this.tvMoren = tvMoren;
    this.tvMorenLine = tvMorenLine;
    this.tvShowColor = tvShowColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFpsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFpsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attach is forced to false.
    // Attaching is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_fps_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFpsBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, when a view is absent, the code after the
    // labelled block can report which one.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view; if both cpv_color and rv
      // were missing, only cpv_color would be named in the exception.
      id = R.id.cpv_color;
      ColorPickerView cpvColor = ViewBindings.findChildViewById(rootView, R.id.cpv_color);
      if (cpvColor == null) {
        break missingId;
      }

      id = R.id.iv_show_color;
      ImageFilterView ivShowColor = ViewBindings.findChildViewById(rootView, R.id.iv_show_color);
      if (ivShowColor == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, R.id.ll_color);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, R.id.tv_color);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_line;
      TextView tvColorLine = ViewBindings.findChildViewById(rootView, R.id.tv_color_line);
      if (tvColorLine == null) {
        break missingId;
      }

      id = R.id.tv_color_value;
      TextView tvColorValue = ViewBindings.findChildViewById(rootView, R.id.tv_color_value);
      if (tvColorValue == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_moren;
      TextView tvMoren = ViewBindings.findChildViewById(rootView, R.id.tv_moren);
      if (tvMoren == null) {
        break missingId;
      }

      id = R.id.tv_moren_line;
      TextView tvMorenLine = ViewBindings.findChildViewById(rootView, R.id.tv_moren_line);
      if (tvMorenLine == null) {
        break missingId;
      }

      id = R.id.tv_show_color;
      TextView tvShowColor = ViewBindings.findChildViewById(rootView, R.id.tv_show_color);
      if (tvShowColor == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error.
      return new DialogFpsBottomBinding((LinearLayout) rootView, cpvColor, ivShowColor, llColor, rv,
          tvCancle, tvColor, tvColorLine, tvColorValue, tvFinish, tvMoren, tvMorenLine,
          tvShowColor);
    }
    // Reached only through a break: the resource name of the recorded id goes into a
    // NullPointerException, so a layout that lacks a required view fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
