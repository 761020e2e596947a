/*
 * Exposes the settings toolbar's three image buttons and its title text as final fields. inflate
 * builds the toolbar layout, attaches it only when asked, and routes through bind. bind requires
 * each of the four children by id and casts the root to Toolbar. Either every field is set or bind
 * throws, naming the first id it did not find.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

/**
 * Views of R.layout.toolbar_settings, included in activity_configuracion as @id/actionbar. The root
 * is the Toolbar itself.
 */
public final class ToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnHelpToolbar;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShareToolbar;

  @NonNull
  public final TextView txtSettingTitle;

  private ToolbarSettingsBinding(@NonNull Toolbar rootView, @NonNull ImageView btnHelpToolbar,
      @NonNull ImageView btnSave, @NonNull ImageView btnShareToolbar,
      @NonNull TextView txtSettingTitle) {
    this.rootView = rootView;
    this.btnHelpToolbar = btnHelpToolbar;
    this.btnSave = btnSave;
    this.btnShareToolbar = btnShareToolbar;
    this.txtSettingTitle = txtSettingTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Ids are checked in a fixed order (btnHelpToolbar, btnSave, btnShareToolbar,
      // txtSettingTitle), so with several absent the message names the earliest one.
      id = R.id.btnHelpToolbar;
      ImageView btnHelpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpToolbar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShareToolbar;
      ImageView btnShareToolbar = ViewBindings.findChildViewById(rootView, id);
      if (btnShareToolbar == null) {
        break missingId;
      }

      id = R.id.txtSettingTitle;
      TextView txtSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTitle == null) {
        break missingId;
      }

      // The root is cast to Toolbar only after all four lookups pass; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ToolbarSettingsBinding((Toolbar) rootView, btnHelpToolbar, btnSave,
          btnShareToolbar, txtSettingTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the absent view can be
    // identified directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
