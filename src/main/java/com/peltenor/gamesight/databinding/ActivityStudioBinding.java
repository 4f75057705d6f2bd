/*
 * View binding for the studio screen. inflate builds activity_studio and hands its root to bind.
 * bind checks the required children in a fixed order: head, the five images, ll_video,
 * video_player. It returns a holder with typed references, and the head field holds the included
 * title bar's own binding instead of a View. The first absent id ends the lookup and becomes the
 * exception message.
 */
package com.peltenor.gamesight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltenor.gamesight.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for activity_studio: the included title bar (head), the inline video player inside
 * ll_video and the five tutorial images.
 */
public final class ActivityStudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View; the title bar's children are reached through its fields.
   */
  @NonNull
  public final ViewTitlebarBlackBinding head;

  @NonNull
  public final ImageView ivStudio1;

  @NonNull
  public final ImageView ivStudio2;

  @NonNull
  public final ImageView ivStudio3;

  @NonNull
  public final ImageView ivStudio4;

  @NonNull
  public final ImageView ivStudio5;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  public ActivityStudioBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitlebarBlackBinding head, @NonNull ImageView ivStudio1,
      @NonNull ImageView ivStudio2, @NonNull ImageView ivStudio3, @NonNull ImageView ivStudio4,
      @NonNull ImageView ivStudio5, @NonNull LinearLayout llVideo,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.head = head;
    this.ivStudio1 = ivStudio1;
    this.ivStudio2 = ivStudio2;
    this.ivStudio3 = ivStudio3;
    this.ivStudio4 = ivStudio4;
    this.ivStudio5 = ivStudio5;
    this.llVideo = llVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so LayoutParams come from parent, then attaches below if asked.
    // Both paths end in bind.
    View root = inflater.inflate(R.layout.activity_studio, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudioBinding bind(@NonNull View rootView) {
    // id holds the first required child that was not found
    int id;
    missingId: {
      id = R.id.head;
      // Looked up as a plain View, because the include's id is set on the included layout's root,
      // and that root is what the nested bind receives.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // the <include> keeps its own binding, bound on the included root
      ViewTitlebarBlackBinding binding_head = ViewTitlebarBlackBinding.bind(head);

      id = R.id.iv_studio1;
      ImageView ivStudio1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio1 == null) {
        break missingId;
      }

      id = R.id.iv_studio2;
      ImageView ivStudio2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio2 == null) {
        break missingId;
      }

      id = R.id.iv_studio3;
      ImageView ivStudio3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio3 == null) {
        break missingId;
      }

      id = R.id.iv_studio4;
      ImageView ivStudio4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio4 == null) {
        break missingId;
      }

      id = R.id.iv_studio5;
      ImageView ivStudio5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudio5 == null) {
        break missingId;
      }

      id = R.id.ll_video;
      // Order matters for the message: if ll_video and video_player are both absent, ll_video is
      // the one named.
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Searched from the root, not from llVideo, so the player only has to exist somewhere under
      // the root.
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException.
      return new ActivityStudioBinding((LinearLayout) rootView, binding_head, ivStudio1,
          ivStudio2, ivStudio3, ivStudio4, ivStudio5, llVideo, videoPlayer);
    }
    // Only a break reaches here. getResourceName yields "package:id/name" for the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
