/*
 * Binds the three text views of the business_item_dialog_device layout (copy, title, value) under
 * a RelativeLayout root. inflate produces the tree and passes it to bind. bind resolves all three
 * ids and either returns a complete instance or throws an exception naming the first id that has
 * no view.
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

public final class BusinessItemDialogDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public BusinessItemDialogDeviceBinding(@NonNull RelativeLayout rootView, @NonNull TextView copy,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.copy = copy;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemDialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemDialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root itself, which bind casts.
    View root = inflater.inflate(R.layout.business_item_dialog_device, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemDialogDeviceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Checks copy, title and value in that order. A break leaves id on the one that was not found.
    missingId: {
      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new BusinessItemDialogDeviceBinding((RelativeLayout) rootView, copy, title, value);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
