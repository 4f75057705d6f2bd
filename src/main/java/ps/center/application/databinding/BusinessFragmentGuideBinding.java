/*
 * Binds the business_fragment_guide layout and exposes its root RelativeLayout, the guideImage
 * ImageView and the nextBtn TextView as final fields. inflate creates the tree and hands it to
 * bind, which finds both children by ID, casts the root and calls the constructor. A missing child
 * raises a NullPointerException that names its ID.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessFragmentGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView nextBtn;

  public BusinessFragmentGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideImage, @NonNull TextView nextBtn) {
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
  public static BusinessFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. Attaching happens below only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.business_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both children are absent the error names guideImage, the
    // first one checked.
    missingId: {
      id = R.id.guideImage;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      return new BusinessFragmentGuideBinding((RelativeLayout) rootView, guideImage, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
