/*
 * Wraps the inflated business_exception_event_activity layout so its root RelativeLayout and four
 * child views can be reached through final fields. Control runs from inflate to bind to the
 * constructor: inflate builds the view tree, bind looks up each child by ID and casts the root,
 * and the constructor only stores the results. If any child is missing, bind throws a
 * NullPointerException that names the absent ID.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessExceptionEventActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bugsList;

  @NonNull
  public final Button restart;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  public BusinessExceptionEventActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bugsList, @NonNull Button restart, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bugsList = bugsList;
    this.restart = restart;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessExceptionEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessExceptionEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.business_exception_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessExceptionEventActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the ID
    // being searched, so the error names that view.
    missingId: {
      id = R.id.bugsList;
      RecyclerView bugsList = rootView.findViewById(id);
      if (bugsList == null) {
        break missingId;
      }

      id = R.id.restart;
      Button restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new BusinessExceptionEventActivityBinding((RelativeLayout) rootView, bugsList, restart,
          title, titleLayout);
    }
    // If restart is the first missing view, this yields a name like package:id/restart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
