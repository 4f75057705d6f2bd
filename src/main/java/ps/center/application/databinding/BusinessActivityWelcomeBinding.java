/*
 * Holds direct references to the welcome screen's root RelativeLayout, its progress bar and its
 * debug text view. Both inflate methods build the layout and pass its root to bind, which finds
 * each required child by id and fails at once if one is absent.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityWelcomeBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final ProgressBar adProgress;

@NonNull public final TextView debugBtn;

@NonNull
public static ps.center.application.databinding.BusinessActivityWelcomeBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Inflates without a parent, so no parent supplies layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessActivityWelcomeBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // With attach set to false, the parent only supplies layout params; the next step attaches the
  // root when that is requested.
  View root = inflater.inflate(R.layout.business_activity_welcome, parent, false);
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

public BusinessActivityWelcomeBinding(@NonNull RelativeLayout rootLayout,
    @NonNull ProgressBar adProgress, @NonNull TextView debugBtn) {
  this.rootLayout = rootLayout;
  this.adProgress = adProgress;
  this.debugBtn = debugBtn;
}

@NonNull
public static ps.center.application.databinding.BusinessActivityWelcomeBinding bind(
    @NonNull View rootView) {
  int id;
  // Children are checked in order, and the first null exits with id still set to that view; for
  // example, a missing debugBtn leaves id as R.id.debugBtn.
  missingId: {
    id = R.id.adProgress;
    ProgressBar adProgress = rootView.findViewById(id);
    if (adProgress == null) {
      break missingId;
    }

    id = R.id.debugBtn;
    TextView debugBtn = rootView.findViewById(id);
    if (debugBtn == null) {
      break missingId;
    }

    return new BusinessActivityWelcomeBinding((RelativeLayout) rootView, adProgress, debugBtn);
  }
  // Reports the full resource name of the first missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
