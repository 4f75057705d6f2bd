/*
 * Binds the float_sight_menu layout. inflate creates the tree and bind resolves ten child views by
 * id: five FrameLayouts, an ImageView, three LinearLayouts and a TextView. It then returns them
 * with the LinearLayout root in one immutable holder. The lookups run in the same order as the
 * fields, and the first one that fails stops binding with an exception. The binding only gives
 * callers direct references; click handling and other behaviour are attached elsewhere through
 * these fields.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;

/**
 * All fields are final and assigned once in the constructor, so a binding made by bind keeps the
 * same view references for its lifetime.
 */
public final class FloatSightMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final FrameLayout flLeft;

  @NonNull
  public final FrameLayout flReset;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flUp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBig;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llSmall;

  @NonNull
  public final TextView tvContent;

  public FloatSightMenuBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDown,
      @NonNull FrameLayout flLeft, @NonNull FrameLayout flReset, @NonNull FrameLayout flRight,
      @NonNull FrameLayout flUp, @NonNull ImageView ivClose, @NonNull LinearLayout llBig,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llSmall, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flDown = flDown;
    this.flLeft = flLeft;
    this.flReset = flReset;
    this.flRight = flRight;
    this.flUp = flUp;
    this.ivClose = ivClose;
    this.llBig = llBig;
    this.llClose = llClose;
    this.llSmall = llSmall;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because LayoutInflater would then return the parent
    // instead of the menu root. The explicit addView keeps both paths returning the same kind of
    // binding.
    View root = inflater.inflate(R.layout.float_sight_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSightMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block turns ten null checks into a single exit. Each check overwrites id just
    // before its lookup, so at the break it identifies exactly the view that was not found.
    missingId: {
      id = R.id.fl_down;
      FrameLayout flDown = ViewBindings.findChildViewById(rootView, id);
      if (flDown == null) {
        break missingId;
      }

      id = R.id.fl_left;
      FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fl_reset;
      FrameLayout flReset = ViewBindings.findChildViewById(rootView, id);
      if (flReset == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.fl_up;
      FrameLayout flUp = ViewBindings.findChildViewById(rootView, id);
      if (flUp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_big;
      LinearLayout llBig = ViewBindings.findChildViewById(rootView, id);
      if (llBig == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_small;
      LinearLayout llSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSmall == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each argument is non-null and matches the
      // @NonNull fields. Only the root cast can still fail, if the root is not a LinearLayout.
      return new FloatSightMenuBinding((LinearLayout) rootView, flDown, flLeft, flReset, flRight,
          flUp, ivClose, llBig, llClose, llSmall, tvContent);
    }
    // If, for example, fl_down is present but fl_left is absent, the block exits at the second
    // check and getResourceName turns that id into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
