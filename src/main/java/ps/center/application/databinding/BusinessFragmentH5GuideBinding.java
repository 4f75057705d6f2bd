/*
 * Binds business_fragment_h5_guide and keeps the root RelativeLayout, an ImageView, a plain View,
 * a TextView and a WebView as final fields. inflate builds the tree and passes it to bind, which
 * checks four IDs in turn; the constructor only stores what bind found. The first ID that cannot
 * be found ends bind with a NullPointerException carrying that ID's resource name.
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

public final class BusinessFragmentH5GuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultGuideImage;

  @NonNull
  public final View diskClickView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final WebView webView;

  public BusinessFragmentH5GuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultGuideImage, @NonNull View diskClickView, @NonNull TextView nextBtn,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.defaultGuideImage = defaultGuideImage;
    this.diskClickView = diskClickView;
    this.nextBtn = nextBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessFragmentH5GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessFragmentH5GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params. Attaching is done by the explicit
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.business_fragment_h5_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessFragmentH5GuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultGuideImage;
      ImageView defaultGuideImage = rootView.findViewById(id);
      if (defaultGuideImage == null) {
        break missingId;
      }

      id = R.id.diskClickView;
      // Because this is typed as View, any widget class with this ID is accepted; only its absence
      // fails.
      View diskClickView = rootView.findViewById(id);
      if (diskClickView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is looked up last, so a layout missing both nextBtn and webView reports nextBtn.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new BusinessFragmentH5GuideBinding((RelativeLayout) rootView, defaultGuideImage,
          diskClickView, nextBtn, webView);
    }
    // This is reached only through a break. If the failed lookup was R.id.webView, the message
    // ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
