/*
 * Wraps the debug-window layout so its checkbox, log text, frame, scroll view and button are
 * reached through typed fields instead of repeated lookups. Both inflate methods end in bind, and
 * bind can also be called on a tree that is already inflated. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent, so a binding object exists only when
 * every child was found.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessWindowDebugViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox feed;

  @NonNull
  public final TextView logs;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button showLog;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both of these
   * arguments.
   */
  @NonNull
  public final RelativeLayout windowView;

  public BusinessWindowDebugViewBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox feed,
      @NonNull TextView logs, @NonNull FrameLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull Button showLog, @NonNull RelativeLayout windowView) {
    this.rootView = rootView;
    this.feed = feed;
    this.logs = logs;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.showLog = showLog;
    this.windowView = windowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessWindowDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessWindowDebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root the parent's layout params.
    // Attaching is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.business_window_debug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessWindowDebugViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.feed;
      CheckBox feed = rootView.findViewById(id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.logs;
      TextView logs = rootView.findViewById(id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showLog;
      Button showLog = rootView.findViewById(id);
      if (showLog == null) {
        break missingId;
      }

      // The window view is the layout's own root, so no lookup is done. A root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout windowView = (RelativeLayout) rootView;

      return new BusinessWindowDebugViewBinding((RelativeLayout) rootView, feed, logs, rootLayout,
          scrollView, showLog, windowView);
    }
    // id still holds the last id tried, which is the missing one. For example, if feed is found
    // but logs is not, the message names logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
