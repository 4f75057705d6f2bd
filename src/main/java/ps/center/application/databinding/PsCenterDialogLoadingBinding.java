/*
 * Binds the loading-dialog layout, whose only looked-up child is the loading image. bind finds
 * that ImageView by id and throws NullPointerException naming the id when it is absent. Otherwise
 * it pairs the image with the root cast to RelativeLayout.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class PsCenterDialogLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImg;

  public PsCenterDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImg) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCenterDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCenterDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so a true value with a null parent fails there.
    View root = inflater.inflate(R.layout.ps_center_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCenterDialogLoadingBinding bind(@NonNull View rootView) {
    // With just one child to check, no labeled block is needed: the failure path throws directly
    // inside the null test.
    int id = R.id.loading_img;
    ImageView loadingImg = rootView.findViewById(id);
    if (loadingImg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PsCenterDialogLoadingBinding((RelativeLayout) rootView, loadingImg);
  }
}
