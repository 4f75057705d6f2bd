/*
 * Binds the business_activity_native_web layout, holding its root and four child views in final
 * fields. The inflate methods inflate the layout and pass the root to bind, which finds each child
 * by id in a fixed order. A missing child stops the lookup and throws an error naming that id.
 */
package ps.center.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ps.center.application.R;

public final class BusinessActivityNativeWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views without checks; only bind confirms they exist.
   */
  public BusinessActivityNativeWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView title, @NonNull RelativeLayout titleLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.title = title;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is left unattached.
   */
  @NonNull
  public static BusinessActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessActivityNativeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root separately, so bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.business_activity_native_web, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessActivityNativeWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The view with id web_view must be a WebView, or this cast throws ClassCastException.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new BusinessActivityNativeWebBinding((RelativeLayout) rootView, backBtn, title,
          titleLayout, webView);
    }
    // If web_view is absent, id still holds R.id.web_view, and its full resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
