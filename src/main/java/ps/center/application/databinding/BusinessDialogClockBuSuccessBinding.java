/*
 * Wraps the business_dialog_clock_bu_success layout, giving typed fields for its ImageView submit
 * and TextView tipsText under a RelativeLayout root. Callers either inflate the layout here or
 * hand an existing root to bind; either way the final fields are filled once and never reassigned.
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

public final class BusinessDialogClockBuSuccessBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final ImageView submit;

@NonNull public final TextView tipsText;

@NonNull
public static ps.center.application.databinding.BusinessDialogClockBuSuccessBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Uses no parent, so the root keeps default layout params and is not attached.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockBuSuccessBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // A given parent shapes only the layout params; attaching happens below, so bind always receives
  // the bare root.
  View root = inflater.inflate(R.layout.business_dialog_clock_bu_success, parent, false);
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

public BusinessDialogClockBuSuccessBinding(@NonNull RelativeLayout rootLayout,
    @NonNull ImageView submit, @NonNull TextView tipsText) {
  this.rootLayout = rootLayout;
  this.submit = submit;
  this.tipsText = tipsText;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockBuSuccessBinding bind(
    @NonNull View rootView) {
  int id;
  // submit is checked before tipsText, and whichever comes back null first leaves its id in id for
  // the error.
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

    return new BusinessDialogClockBuSuccessBinding((RelativeLayout) rootView, submit, tipsText);
  }
  // Looks up the name of that id so the NullPointerException is readable.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
