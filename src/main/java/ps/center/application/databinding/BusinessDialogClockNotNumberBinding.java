/*
 * Holds the business_dialog_clock_not_number views: a RelativeLayout root, an ImageView submit and
 * a TextView tipsText. inflate creates the tree from the layout resource and passes it to bind,
 * which resolves both children by id; getRoot returns the same root that was given to bind.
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

public final class BusinessDialogClockNotNumberBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final ImageView submit;

@NonNull public final TextView tipsText;

@NonNull
public static ps.center.application.databinding.BusinessDialogClockNotNumberBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Delegates with a null parent and attachToParent set to false.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockNotNumberBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is created unattached; when attachToParent is true, the next step adds it to the
  // parent.
  View root = inflater.inflate(R.layout.business_dialog_clock_not_number, parent, false);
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

public BusinessDialogClockNotNumberBinding(@NonNull RelativeLayout rootLayout,
    @NonNull ImageView submit, @NonNull TextView tipsText) {
  this.rootLayout = rootLayout;
  this.submit = submit;
  this.tipsText = tipsText;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockNotNumberBinding bind(
    @NonNull View rootView) {
  int id;
  // Normal flow returns from inside this labelled block, so the code after it runs only when a
  // lookup returned null.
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

    return new BusinessDialogClockNotNumberBinding((RelativeLayout) rootView, submit, tipsText);
  }
  // Translates id into a resource name, so an absent tipsText is reported by its name rather than
  // by a number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
