/*
 * Holds the views of the business_item_double_pay_list layout: a desc text, an inner
 * RelativeLayout, tips and vipType, under a RelativeLayout root. inflate creates the tree
 * unattached, attaches it only if asked, and then calls bind. bind looks up all four children
 * once. It returns an instance only if every one exists, and otherwise throws with the name of the
 * first missing id.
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

public final class BusinessItemDoublePayListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Found under the root by R.id.root_layout, and kept apart from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView vipType;

  public BusinessItemDoublePayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc, @NonNull RelativeLayout rootLayout, @NonNull TextView tips,
      @NonNull TextView vipType) {
    this.rootView = rootView;
    this.desc = desc;
    this.rootLayout = rootLayout;
    this.tips = tips;
    this.vipType = vipType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemDoublePayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached, and its XML layout params are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemDoublePayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching here would return
    // the parent instead.
    View root = inflater.inflate(R.layout.business_item_double_pay_list, parent, false);
    // This path requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemDoublePayListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Ids are checked in declaration order. Setting id before each search lets a break report the
    // exact view that was missing.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vip_type;
      TextView vipType = rootView.findViewById(id);
      if (vipType == null) {
        break missingId;
      }

      // The cast means the layout root must be a RelativeLayout, or this line throws.
      return new BusinessItemDoublePayListBinding((RelativeLayout) rootView, desc, rootLayout, tips,
          vipType);
    }
    // Gives the exception the readable resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
