/*
 * Holds typed references to the views of the business_dialog_download_apk layout, so callers can
 * reach its image, three linear containers, progress bar and text views without repeated lookups.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or call bind directly on a view that already holds the layout. bind looks up every
 * required child by id and stops at the first one that is absent, throwing with that id's resource
 * name. An instance therefore exists only once all twelve children and the root are found, and all
 * references are final and set once in the constructor.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogDownloadApkBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind obtains it by casting the view it is given, so it is the
   * same object that inflate created or that bind received.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAfter;

  @NonNull
  public final LinearLayout llBefore;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCancleA;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnowBtn;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  public BusinessDialogDownloadApkBinding(@NonNull RelativeLayout root, @NonNull ImageView ivBg,
      @NonNull LinearLayout llAfter, @NonNull LinearLayout llBefore, @NonNull LinearLayout llFinish,
      @NonNull ProgressBar mProgress, @NonNull TextView tvBtn, @NonNull TextView tvCancle,
      @NonNull TextView tvCancleA, @NonNull TextView tvContent, @NonNull TextView tvKnowBtn,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    // Stores each reference as given. The @NonNull marks are annotations only and perform no
    // runtime check, so a direct caller passing null would get a binding with a null field.
    this.root = root;
    this.ivBg = ivBg;
    this.llAfter = llAfter;
    this.llBefore = llBefore;
    this.llFinish = llFinish;
    this.mProgress = mProgress;
    this.tvBtn = tvBtn;
    this.tvCancle = tvCancle;
    this.tvCancleA = tvCancleA;
    this.tvContent = tvContent;
    this.tvKnowBtn = tvKnowBtn;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessDialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogDownloadApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while leaving attachment to this method.
    // When attachToParent is true, the parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.business_dialog_download_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDialogDownloadApkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing one.
    // For example, if only ll_before is absent, id is R.id.ll_before when control leaves the
    // block, and the later lookups never run.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_after;
      LinearLayout llAfter = (LinearLayout) rootView.findViewById(id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.ll_before;
      LinearLayout llBefore = (LinearLayout) rootView.findViewById(id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = (LinearLayout) rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = (ProgressBar) rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = (TextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_cancle_a;
      TextView tvCancleA = (TextView) rootView.findViewById(id);
      if (tvCancleA == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know_btn;
      TextView tvKnowBtn = (TextView) rootView.findViewById(id);
      if (tvKnowBtn == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BusinessDialogDownloadApkBinding((RelativeLayout) rootView, ivBg, llAfter,
          llBefore, llFinish, mProgress, tvBtn, tvCancle, tvCancleA, tvContent, tvKnowBtn,
          tvProgress, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line is reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
