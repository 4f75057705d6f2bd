/*
 * Binds business_dialog_device, pairing its RelativeLayout root with a Button and a RecyclerView.
 * Callers either inflate through this class or pass an existing root to bind, which requires both
 * children before it returns.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessDialogDeviceBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final Button copyAll;

@NonNull public final RecyclerView list;

@NonNull
public static ps.center.application.databinding.BusinessDialogDeviceBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Inflates without a container, so the root is left unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogDeviceBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies only layout params; the explicit addView below handles attaching.
  View root = inflater.inflate(R.layout.business_dialog_device, parent, false);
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

public BusinessDialogDeviceBinding(@NonNull RelativeLayout rootLayout, @NonNull Button copyAll,
    @NonNull RecyclerView list) {
  this.rootLayout = rootLayout;
  this.copyAll = copyAll;
  this.list = list;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogDeviceBinding bind(
    @NonNull View rootView) {
  int id;
  missingId: {
    // The field copyAll maps to the resource id copy_all; lookups stop at the first null, so a
    // missing copy_all is reported before list is checked.
    id = R.id.copy_all;
    Button copyAll = rootView.findViewById(id);
    if (copyAll == null) {
      break missingId;
    }

    id = R.id.list;
    RecyclerView list = rootView.findViewById(id);
    if (list == null) {
      break missingId;
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new BusinessDialogDeviceBinding((RelativeLayout) rootView, copyAll, list);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // The message includes the resource name of the missing id.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
