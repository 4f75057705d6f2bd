/*
 * Binds the business_dialog_free_num layout: a RelativeLayout root holding a title, a desc and a
 * submit TextView, a returnBtn ImageView and an inner rootLayout. Callers inflate through either
 * inflate method or pass an existing tree to bind. Every path ends in bind, which requires all
 * five children and throws a NullPointerException naming the first one it cannot find.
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

public final class BusinessDialogFreeNumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView returnBtn;

  /**
   * Looked up by id like the other children; findViewById also matches the view it is called on,
   * so this may be the same object as rootView when the root carries that id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  public BusinessDialogFreeNumBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView returnBtn, @NonNull RelativeLayout rootLayout, @NonNull TextView submit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.returnBtn = returnBtn;
    this.rootLayout = rootLayout;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessDialogFreeNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDialogFreeNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout root rather than parent; the root is
    // attached afterwards, and only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.business_dialog_free_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches desc, returnBtn, rootLayout, submit and title in that order; the first null stops the
   * search, and that view's id is what the exception reports.
   */
  @NonNull
  public static BusinessDialogFreeNumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = rootView.findViewById(id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose root is another type fails with
      // ClassCastException even when all children exist.
      return new BusinessDialogFreeNumBinding((RelativeLayout) rootView, desc, returnBtn,
          rootLayout, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
