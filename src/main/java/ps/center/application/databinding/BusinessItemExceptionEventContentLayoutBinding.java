/*
 * Wraps the business_item_exception_event_content_layout layout, which has a RelativeLayout root
 * and one required TextView, bugContent. inflate creates the tree and passes it to bind. bind
 * finds the text view and builds the instance, or throws with the missing view's resource name.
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

public final class BusinessItemExceptionEventContentLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bugContent;

  public BusinessItemExceptionEventContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bugContent) {
    this.rootView = rootView;
    this.bugContent = bugContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemExceptionEventContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached, with its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemExceptionEventContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.business_item_exception_event_content_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemExceptionEventContentLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, one null check replaces the labelled block.
    int id = R.id.bugContent;
    TextView bugContent = rootView.findViewById(id);
    if (bugContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new BusinessItemExceptionEventContentLayoutBinding((RelativeLayout) rootView, bugContent);
  }
}
