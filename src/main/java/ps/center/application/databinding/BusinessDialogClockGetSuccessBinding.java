/*
 * Binds business_dialog_clock_get_success, whose fields match the other clock dialog bindings: an
 * ImageView submit and a TextView tipsText under a RelativeLayout root. The three-argument inflate
 * creates the root and attaches it if asked, and bind fills the fields or throws an exception
 * naming the first absent child.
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

public final class BusinessDialogClockGetSuccessBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final ImageView submit;

@NonNull public final TextView tipsText;

@NonNull
public static ps.center.application.databinding.BusinessDialogClockGetSuccessBinding inflate(
        @NonNull LayoutInflater inflater) {
  // No parent is used, so the root is neither attached nor given parent layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockGetSuccessBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false in this call, so attaching is left to the caller's attachToParent flag.
  View root = inflater.inflate(R.layout.business_dialog_clock_get_success, parent, false);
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

public BusinessDialogClockGetSuccessBinding(@NonNull RelativeLayout rootLayout,
    @NonNull ImageView submit, @NonNull TextView tipsText) {
  this.rootLayout = rootLayout;
  this.submit = submit;
  this.tipsText = tipsText;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockGetSuccessBinding bind(
    @NonNull View rootView) {
  int id;
  // If submit is missing, tipsText is never looked up and the error names submit.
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

    // The root must be a RelativeLayout for this cast to succeed.
    return new BusinessDialogClockGetSuccessBinding((RelativeLayout) rootView, submit, tipsText);
  }
  // id still holds the value from the failed lookup when control arrives here.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
