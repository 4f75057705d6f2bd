/*
 * Binds the business_dialog_clear_ad layout: a RelativeLayout root holding one TextView and two
 * ImageViews, with the same ids as the clear_ad2 binding minus openVip. Both inflate overloads end
 * in bind, which looks the children up by id, so bind can also wrap a root that was inflated
 * elsewhere.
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

public final class BusinessDialogClearAdBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final TextView clearAdBtn;

@NonNull public final ImageView closeBtn;

@NonNull public final ImageView dialogRootLayout;

@NonNull
public static ps.center.application.databinding.BusinessDialogClearAdBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Inflates without a container, leaving the root detached.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClearAdBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing false keeps the inflater from attaching, but it still reads layout params from a
  // non-null parent.
  View root = inflater.inflate(R.layout.business_dialog_clear_ad, parent, false);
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

public BusinessDialogClearAdBinding(@NonNull RelativeLayout rootLayout,
    @NonNull TextView clearAdBtn, @NonNull ImageView closeBtn,
    @NonNull ImageView dialogRootLayout) {
  this.rootLayout = rootLayout;
  this.clearAdBtn = clearAdBtn;
  this.closeBtn = closeBtn;
  this.dialogRootLayout = dialogRootLayout;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClearAdBinding bind(
    @NonNull View rootView) {
  int id;
  // Lookups run clearAdBtn, then closeBtn, then dialogRootLayout; a break leaves id naming the
  // first view that was null, for example R.id.closeBtn when only clearAdBtn is present.
  missingId: {
    id = R.id.clearAdBtn;
    TextView clearAdBtn = rootView.findViewById(id);
    if (clearAdBtn == null) {
      break missingId;
    }

    id = R.id.closeBtn;
    ImageView closeBtn = rootView.findViewById(id);
    if (closeBtn == null) {
      break missingId;
    }

    id = R.id.dialogRootLayout;
    ImageView dialogRootLayout = rootView.findViewById(id);
    if (dialogRootLayout == null) {
      break missingId;
    }

    // Reached only when all three views were found.
    return new BusinessDialogClearAdBinding((RelativeLayout) rootView, clearAdBtn, closeBtn,
        dialogRootLayout);
  }
  // Builds the message from the missing id's resource name and throws NullPointerException.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
