/*
 * Binds the item_menu_header layout, a ConstraintLayout root with two text views,
 * tv_header_size_menu and tv_menu_header_title. inflate passes the new tree to bind, which looks
 * up both children by ID and stores them with the root, so a binding never holds a null view.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderSizeMenu;

  @NonNull
  public final TextView tvMenuHeaderTitle;

  private ItemMenuHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderSizeMenu, @NonNull TextView tvMenuHeaderTitle) {
    this.rootView = rootView;
    this.tvHeaderSizeMenu = tvHeaderSizeMenu;
    this.tvMenuHeaderTitle = tvMenuHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the new root itself is returned, with parent used only for layout
    // params; it is added to parent below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its ID for the error below.
    int id;
    // tv_header_size_menu is checked before tv_menu_header_title, so if both are missing the error
    // names tv_header_size_menu.
    missingId: {
      id = R.id.tv_header_size_menu;
      TextView tvHeaderSizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSizeMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_header_title;
      TextView tvMenuHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemMenuHeaderBinding((ConstraintLayout) rootView, tvHeaderSizeMenu,
          tvMenuHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
