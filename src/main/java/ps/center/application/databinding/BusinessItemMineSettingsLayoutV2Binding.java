/*
 * Gives typed access to the second variant of the settings-item layout: the root RelativeLayout
 * plus two images and two texts, held in final fields. Inflating goes through bind, which finds
 * all four children by id or throws, so an instance exists only when the v2 layout carries every
 * one of them.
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

public final class BusinessItemMineSettingsLayoutV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView gotoMarkBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  public BusinessItemMineSettingsLayoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gotoMarkBtn, @NonNull ImageView icon, @NonNull TextView statusText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gotoMarkBtn = gotoMarkBtn;
    this.icon = icon;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessItemMineSettingsLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessItemMineSettingsLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflation returns the layout's own root. The parent still
    // supplies layout params, and attachToParent true adds the root with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.business_item_mine_settings_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessItemMineSettingsLayoutV2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups run in field order and each break skips the constructor. If gotoMarkBtn and icon
    // resolve but statusText does not, the block exits with id equal to R.id.statusText.
    missingId: {
      id = R.id.gotoMarkBtn;
      ImageView gotoMarkBtn = rootView.findViewById(id);
      if (gotoMarkBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BusinessItemMineSettingsLayoutV2Binding((RelativeLayout) rootView, gotoMarkBtn,
          icon, statusText, title);
    }
    // The resource name turns the int id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
