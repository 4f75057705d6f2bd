/*
 * Binds the business_dialog_clear_ad2 layout, exposing two TextViews and two ImageViews alongside
 * its RelativeLayout root. inflate builds the tree and hands it to bind. bind requires all four
 * children, checks clearAdBtn, closeBtn, dialogRootLayout and openVip in that order, and stops at
 * the first one that is missing.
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

public final class BusinessDialogClearAd2Binding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final TextView clearAdBtn;

@NonNull public final ImageView closeBtn;

@NonNull public final ImageView dialogRootLayout;

@NonNull public final TextView openVip;

@NonNull
public static ps.center.application.databinding.BusinessDialogClearAd2Binding inflate(
        @NonNull LayoutInflater inflater) {
  // Shorthand for inflating with no parent and no attaching.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClearAd2Binding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating against a parent without attaching still gives the root that parent's layout params;
  // attachToParent then decides whether addView runs.
  View root = inflater.inflate(R.layout.business_dialog_clear_ad2, parent, false);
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

public BusinessDialogClearAd2Binding(@NonNull RelativeLayout rootLayout,
    @NonNull TextView clearAdBtn, @NonNull ImageView closeBtn,
    @NonNull ImageView dialogRootLayout, @NonNull TextView openVip) {
  this.rootLayout = rootLayout;
  this.clearAdBtn = clearAdBtn;
  this.closeBtn = closeBtn;
  this.dialogRootLayout = dialogRootLayout;
  this.openVip = openVip;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClearAd2Binding bind(
    @NonNull View rootView) {
  int id;
  // All four lookups share one id variable; if three are found and openVip is absent, id ends as
  // R.id.openVip and only that view is reported.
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

    id = R.id.openVip;
    TextView openVip = rootView.findViewById(id);
    if (openVip == null) {
      break missingId;
    }

    // Reached only when every lookup returned non-null; the root itself is cast, so a root that is
    // not a RelativeLayout fails here.
    return new BusinessDialogClearAd2Binding((RelativeLayout) rootView, clearAdBtn, closeBtn,
        dialogRootLayout, openVip);
  }
  // Converts the failing numeric id into its resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
