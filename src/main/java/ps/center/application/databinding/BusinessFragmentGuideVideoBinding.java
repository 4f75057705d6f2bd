/*
 * Binds the business_fragment_guide_video layout, where guideImage is a MachVideoView rather than
 * an ImageView, alongside the nextBtn TextView and the root RelativeLayout. The one-argument
 * inflate passes no parent. The three-argument form inflates, attaches only when asked, and then
 * bind resolves the children by ID and builds the instance.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;
import ps.center.views.layout.MachVideoView;

public final class BusinessFragmentGuideVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MachVideoView guideImage;

  @NonNull
  public final TextView nextBtn;

  public BusinessFragmentGuideVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull MachVideoView guideImage, @NonNull TextView nextBtn) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_fragment_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentGuideVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideImage;
      // The result of findViewById is cast to this variable's type. A view with this ID that is
      // not a MachVideoView throws ClassCastException and never reaches the null check.
      MachVideoView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The root must itself be a RelativeLayout
      // for the cast to hold.
      return new BusinessFragmentGuideVideoBinding((RelativeLayout) rootView, guideImage, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
