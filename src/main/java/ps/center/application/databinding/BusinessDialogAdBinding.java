/*
 * Gives typed access to the business_dialog_ad layout: a FrameLayout and a RoundTextView under a
 * RelativeLayout root. Each way of building the binding goes through bind, which resolves the two
 * children by id and casts the root.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;
import ps.center.views.layout.RoundTextView;

public final class BusinessDialogAdBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final FrameLayout adLayout;

@NonNull
public final RoundTextView skip;

@NonNull
public static ps.center.application.databinding.BusinessDialogAdBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Convenience overload; the resulting root is not attached to any container.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogAdBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so that the root's layout params come from it; the addView below
  // does the actual attaching.
  View root = inflater.inflate(R.layout.business_dialog_ad, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootLayout;
}

public BusinessDialogAdBinding(@NonNull RelativeLayout rootLayout,
    @NonNull FrameLayout adLayout, @NonNull RoundTextView skip) {
  this.rootLayout = rootLayout;
  this.adLayout = adLayout;
  this.skip = skip;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogAdBinding bind(
    @NonNull View rootView) {
  int id;
  // If adLayout resolves but skip does not, the block exits with id equal to R.id.skip, so the
  // exception names skip rather than adLayout.
  missingId: {
    id = R.id.adLayout;
    FrameLayout adLayout = rootView.findViewById(id);
    if (adLayout == null) {
      break missingId;
    }

    id = R.id.skip;
    RoundTextView skip = rootView.findViewById(id);
    if (skip == null) {
      break missingId;
    }

    // rootView must be a RelativeLayout, or this cast throws ClassCastException.
    return new BusinessDialogAdBinding((RelativeLayout) rootView, adLayout, skip);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
