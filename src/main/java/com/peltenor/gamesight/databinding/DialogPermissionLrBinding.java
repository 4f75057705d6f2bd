/*
 * Collects the ten child views of the dialog_permission_lr layout (two ImageViews, a LinearLayout
 * and seven TextViews) together with the RelativeLayout root into one holder of final fields. The
 * inflate overloads build the tree and funnel into bind, which does every id lookup before the
 * constructor runs. Any absent view stops the whole binding with an exception naming its resource.
 * The holder stores views and keeps no other state.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

public final class DialogPermissionLrBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final TextView tvBtnL;

  @NonNull
  public final TextView tvBtnR;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no checking of its own; bind is the path that ensures every argument was found under
   * rootView.
   */
  public DialogPermissionLrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivImg, @NonNull LinearLayout llPermission, @NonNull TextView tvBtnL,
      @NonNull TextView tvBtnR, @NonNull TextView tvContent, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.llPermission = llPermission;
    this.tvBtnL = tvBtnL;
    this.tvBtnR = tvBtnR;
    this.tvContent = tvContent;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionLrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionLrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the parent's layout params
    // still apply while bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_permission_lr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionLrBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump past the return. Since id is set
    // just before each lookup, it names the view that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, R.id.ll_permission);
      if (llPermission == null) {
        break missingId;
      }

      // tv_btn_l, tv_btn_r, tv_content and tv_title are the same ids that dialog_lr uses, but each
      // binding looks them up only inside its own root.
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

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, R.id.tv_name1);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, R.id.tv_name2);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, R.id.tv_open);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPermissionLrBinding((RelativeLayout) rootView, ivClose, ivImg, llPermission,
          tvBtnL, tvBtnR, tvContent, tvName1, tvName2, tvOpen, tvTitle);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the
    // message. The exception type is NullPointerException, so callers handling layout errors must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
