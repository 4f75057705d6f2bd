/*
 * Gathers references to the views of the business_item_card_pay_list layout: three desc/money text
 * pairs, tips, vipType and an inner RelativeLayout. inflate builds the view tree and passes it to
 * bind. bind resolves every required id under the root and builds an instance only when all of
 * them exist. A missing view stops the process with an exception that carries that view's resource
 * name. Callers use the public fields to set card content and getRoot to place the card.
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

public final class BusinessItemCardPayListBinding implements ViewBinding {
  /**
   * Root view of the layout. bind gets it by casting its argument, so the layout's root must be a
   * RelativeLayout or the cast throws.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView money3;

  /**
   * Found by R.id.root_layout beneath the root, so it is a distinct field from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView vipType;

  public BusinessItemCardPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3,
      @NonNull TextView money1, @NonNull TextView money2, @NonNull TextView money3,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tips, @NonNull TextView vipType) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.rootLayout = rootLayout;
    this.tips = tips;
    this.vipType = vipType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemCardPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached, and its layout params are not fitted to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemCardPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that the returned view is the layout root. Asking
    // LayoutInflater to attach would return the parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.business_item_card_pay_list, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemCardPayListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and each one records its id first. Breaking out of this block
    // therefore reports the first view that could not be found.
    missingId: {
      id = R.id.desc1;
      TextView desc1 = rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = rootView.findViewById(id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = rootView.findViewById(id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.money1;
      TextView money1 = rootView.findViewById(id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = rootView.findViewById(id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      TextView money3 = rootView.findViewById(id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vip_type;
      TextView vipType = rootView.findViewById(id);
      if (vipType == null) {
        break missingId;
      }

      // Reached only when every child lookup returned a view.
      return new BusinessItemCardPayListBinding((RelativeLayout) rootView, desc1, desc2, desc3,
          money1, money2, money3, rootLayout, tips, vipType);
    }
    // The numeric id is turned into its full resource name so the error points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
