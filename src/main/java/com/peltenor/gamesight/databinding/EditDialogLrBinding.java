/*
 * Builds the view binding for the edit_dialog_lr layout. The inflate overloads create the view
 * tree and hand its root to bind. bind looks up one EditText and three TextViews by id and stores
 * them, with the RelativeLayout root, in public final fields, so callers read those fields instead
 * of searching the tree again. bind returns a binding only when every lookup succeeds; otherwise
 * it throws, so no binding is ever partly filled.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class EditDialogLrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvBtnL;

  @NonNull
  public final TextView tvBtnR;

  @NonNull
  public final TextView tvTitle;

  public EditDialogLrBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvBtnL, @NonNull TextView tvBtnR, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvBtnL = tvBtnL;
    this.tvBtnR = tvBtnR;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the layout's own root, which
    // is the view bind needs, while parent still supplies layout params. Attaching is then done by
    // hand, so passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_dialog_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogLrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_btn_l;
      TextView tvBtnL = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnL == null) {
        break missingId;
      }

      id = R.id.tv_btn_r;
      TextView tvBtnR = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnR == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a RelativeLayout.
      return new EditDialogLrBinding((RelativeLayout) rootView, etContent, tvBtnL, tvBtnR, tvTitle);
    }
    // id still holds the last id tried, so the message names the first missing view: a tree
    // lacking both tv_btn_r and tv_title reports tv_btn_r.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
