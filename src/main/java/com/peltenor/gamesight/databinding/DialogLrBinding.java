/*
 * Exposes the four TextViews of the dialog_lr layout and its RelativeLayout root as final fields.
 * Callers inflate through either overload or bind an existing root. bind resolves the views in
 * field order and builds the holder only when all four are present, so no field of a returned
 * instance is null.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class DialogLrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBtnL;

  @NonNull
  public final TextView tvBtnR;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogLrBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBtnL,
      @NonNull TextView tvBtnR, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBtnL = tvBtnL;
    this.tvBtnR = tvBtnR;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup means the break always reports the view that was just
      // missing; for example, it reports tv_btn_r if tv_btn_l was found and tv_btn_r was not.
      id = R.id.tv_btn_l;
      TextView tvBtnL = ViewBindings.findChildViewById(rootView, R.id.tv_btn_l);
      if (tvBtnL == null) {
        break missingId;
      }

      id = R.id.tv_btn_r;
      TextView tvBtnR = ViewBindings.findChildViewById(rootView, R.id.tv_btn_r);
      if (tvBtnR == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new DialogLrBinding((RelativeLayout) rootView, tvBtnL, tvBtnR, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
