/*
 * Binds the business_activity_uninstall layout, whose only required children are the
 * notUninstallBtn and uninstallBtn images. inflate builds the tree and passes its root to bind.
 * bind looks the two up in that order, then either throws naming the first missing id or builds
 * the object with the root cast to RelativeLayout.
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

public final class BusinessActivityUninstallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView notUninstallBtn;

  @NonNull
  public final ImageView uninstallBtn;

  /**
   * Holds references only; bind is where each view is checked to exist.
   */
  public BusinessActivityUninstallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notUninstallBtn, @NonNull ImageView uninstallBtn) {
    this.rootView = rootView;
    this.notUninstallBtn = notUninstallBtn;
    this.uninstallBtn = uninstallBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessActivityUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated layout. Because the root is attached separately
    // below, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.business_activity_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityUninstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notUninstallBtn;
      ImageView notUninstallBtn = rootView.findViewById(id);
      if (notUninstallBtn == null) {
        break missingId;
      }

      // Checked second, so if both buttons are absent the error names notUninstallBtn.
      id = R.id.uninstallBtn;
      ImageView uninstallBtn = rootView.findViewById(id);
      if (uninstallBtn == null) {
        break missingId;
      }

      return new BusinessActivityUninstallBinding((RelativeLayout) rootView, notUninstallBtn,
          uninstallBtn);
    }
    // getResourceName turns the saved numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
