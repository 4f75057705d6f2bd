/*
 * Keeps direct references to the views of the business_item_card_pay_list_as_scroll_pay layout so
 * callers can fill the card without repeated lookups: three desc/money text pairs, tips, vipType
 * and an inner RelativeLayout. Both inflate overloads end in bind, which searches the inflated
 * tree once for every required id. An instance exists only when all nine child views are found;
 * the first absent one aborts with an exception that names it. getRoot returns the top
 * RelativeLayout for the caller to place in a list or container.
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

public final class BusinessItemCardPayListAsScrollPayBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to RelativeLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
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
   * Looked up by R.id.root_layout like any other child, and held separately from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView vipType;

  public BusinessItemCardPayListAsScrollPayBinding(@NonNull RelativeLayout rootView,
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
  public static BusinessItemCardPayListAsScrollPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached, and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemCardPayListAsScrollPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root pointing at the
    // layout's own root. With true, LayoutInflater would return the parent, and bind would search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.business_item_card_pay_list_as_scroll_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemCardPayListAsScrollPayBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found,
    // and the views after it are never checked.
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

      // Reached only after all nine lookups succeed.
      return new BusinessItemCardPayListAsScrollPayBinding((RelativeLayout) rootView, desc1, desc2,
          desc3, money1, money2, money3, rootLayout, tips, vipType);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
