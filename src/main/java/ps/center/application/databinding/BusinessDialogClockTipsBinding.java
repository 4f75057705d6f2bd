/*
 * Exposes the business_dialog_clock_tips layout as five typed children, four ImageViews and one
 * TextView, plus its RelativeLayout root. inflate creates the tree and forwards it to bind. bind
 * checks closeBtn, lookAd, tipsText, topImage and unlockVip in that order and returns a binding
 * only when all five exist.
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

public final class BusinessDialogClockTipsBinding implements ViewBinding {
@NonNull
public final RelativeLayout rootLayout;

@NonNull
public final ImageView closeBtn;

@NonNull public final ImageView lookAd;

@NonNull public final TextView tipsText;

@NonNull public final ImageView topImage;

@NonNull public final ImageView unlockVip;

@NonNull
public static ps.center.application.databinding.BusinessDialogClockTipsBinding inflate(
        @NonNull LayoutInflater inflater) {
  // Inflates with no parent and without attaching.
  return inflate(inflater, null, false);
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockTipsBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is deferred: the root is built unattached and added to the parent only when
  // attachToParent is true.
  View root = inflater.inflate(R.layout.business_dialog_clock_tips, parent, false);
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

public BusinessDialogClockTipsBinding(@NonNull RelativeLayout rootLayout,
    @NonNull ImageView closeBtn, @NonNull ImageView lookAd, @NonNull TextView tipsText,
    @NonNull ImageView topImage, @NonNull ImageView unlockVip) {
  this.rootLayout = rootLayout;
  this.closeBtn = closeBtn;
  this.lookAd = lookAd;
  this.tipsText = tipsText;
  this.topImage = topImage;
  this.unlockVip = unlockVip;
}

@NonNull
public static ps.center.application.databinding.BusinessDialogClockTipsBinding bind(
    @NonNull View rootView) {
  int id;
  // Each failed lookup exits with id naming that view; for example, with closeBtn and lookAd found
  // but tipsText absent, id is R.id.tipsText and topImage and unlockVip are never looked up.
  missingId: {
    id = R.id.closeBtn;
    ImageView closeBtn = rootView.findViewById(id);
    if (closeBtn == null) {
      break missingId;
    }

    id = R.id.lookAd;
    ImageView lookAd = rootView.findViewById(id);
    if (lookAd == null) {
      break missingId;
    }

    id = R.id.tipsText;
    TextView tipsText = rootView.findViewById(id);
    if (tipsText == null) {
      break missingId;
    }

    id = R.id.topImage;
    ImageView topImage = rootView.findViewById(id);
    if (topImage == null) {
      break missingId;
    }

    id = R.id.unlockVip;
    ImageView unlockVip = rootView.findViewById(id);
    if (unlockVip == null) {
      break missingId;
    }

    // Constructor arguments follow the lookup order; the root is cast, so it must be a
    // RelativeLayout.
    return new BusinessDialogClockTipsBinding((RelativeLayout) rootView, closeBtn, lookAd,
        tipsText, topImage, unlockVip);
  }
  // Resolves the failing id's resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
