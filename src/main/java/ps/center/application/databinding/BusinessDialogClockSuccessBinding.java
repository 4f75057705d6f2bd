/*
 * Binds business_dialog_clock_success to a RelativeLayout root plus an ImageView submit and a
 * TextView tipsText. Every construction path runs through bind, which requires both children to
 * exist under the given root before it builds the instance.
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

public final class BusinessDialogClockSuccessBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final ImageView submit;

@NonNull public final TextView tipsText;

@NonNull
public static ps.center.application.databinding.BusinessDialogClockSuccessBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Produces a standalone root with no parent layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockSuccessBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is inflated detached first and then attached explicitly, so the same bind call serves
  // both cases.
  View root = inflater.inflate(R.layout.business_dialog_clock_success, parent, false);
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

public BusinessDialogClockSuccessBinding(@NonNull RelativeLayout rootLayout,
    @NonNull ImageView submit, @NonNull TextView tipsText) {
  this.rootLayout = rootLayout;
  this.submit = submit;
  this.tipsText = tipsText;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockSuccessBinding bind(
    @NonNull View rootView) {
  int id;
  // There are two required lookups; if both views are missing, only submit is reported because the
  // block exits on the first null.
  missingId: {
    id = R.id.submit;
    ImageView submit = rootView.findViewById(id);
    if (submit == null) {
      break missingId;
    }

    id = R.id.tipsText;
    TextView tipsText = rootView.findViewById(id);
    if (tipsText == null) {
      break missingId;
    }

    // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
    return new BusinessDialogClockSuccessBinding((RelativeLayout) rootView, submit, tipsText);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // The NullPointerException carries the missing view's resource name.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
