/*
 * Binds the dialog_shizuku_permission_lr layout into a RelativeLayout root, an ImageView and seven
 * TextViews, all exposed as final fields. Inflation goes through either overload into bind, which
 * resolves the eight children in field order and throws for the first one it cannot find, so a
 * returned holder is complete. bind also accepts a root inflated elsewhere, provided it is a
 * RelativeLayout.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class DialogShizukuPermissionLrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGivePermission;

  @NonNull
  public final TextView tvStudio;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are; passing views from another tree would make the fields
   * disagree with getRoot.
   */
  public DialogShizukuPermissionLrBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvCancle, @NonNull TextView tvContent,
      @NonNull TextView tvDownload, @NonNull TextView tvFinish,
      @NonNull TextView tvGivePermission, @NonNull TextView tvStudio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvFinish = tvFinish;
    this.tvGivePermission = tvGivePermission;
    this.tvStudio = tvStudio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShizukuPermissionLrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from a container, which matters if
    // it is later added by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShizukuPermissionLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call so that it returns the layout's own root for
    // bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_shizuku_permission_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShizukuPermissionLrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id first, then looks it up. If tv_download were the first absent
      // view, id would hold tv_download at the break and the views already found would be
      // discarded.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.tv_download);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_give_permission;
      TextView tvGivePermission = ViewBindings.findChildViewById(rootView, R.id.tv_give_permission);
      if (tvGivePermission == null) {
        break missingId;
      }

      id = R.id.tv_studio;
      TextView tvStudio = ViewBindings.findChildViewById(rootView, R.id.tv_studio);
      if (tvStudio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null views; the root cast fails with
      // ClassCastException for a root that is not a RelativeLayout.
      return new DialogShizukuPermissionLrBinding((RelativeLayout) rootView, ivClose, tvCancle,
          tvContent, tvDownload, tvFinish, tvGivePermission, tvStudio, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
