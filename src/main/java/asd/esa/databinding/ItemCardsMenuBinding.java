/*
 * Binds the item_cards_menu layout to typed fields. The layout has a CardView root, an inner
 * ConstraintLayout, a cover ImageView and a title TextView. inflate builds the view tree and
 * passes its root to bind. bind resolves the three child ids in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemCardsMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested ConstraintLayout found by id under the root, separate from the CardView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout imageBgCl;

  @NonNull
  public final ImageView ivMenuCover;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemCardsMenuBinding(@NonNull CardView rootView, @NonNull ConstraintLayout imageBgCl,
      @NonNull ImageView ivMenuCover, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.imageBgCl = imageBgCl;
    this.ivMenuCover = ivMenuCover;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.item_cards_menu, parent, false);
    // parent must be non-null when this flag is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves it pointing at the view that was missing; with
    // image_bg_cl present but iv_menu_cover absent, the message names iv_menu_cover.
    int id;
    missingId: {
      id = R.id.image_bg_cl;
      ConstraintLayout imageBgCl = ViewBindings.findChildViewById(rootView, id);
      if (imageBgCl == null) {
        break missingId;
      }

      id = R.id.iv_menu_cover;
      ImageView ivMenuCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuCover == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemCardsMenuBinding((CardView) rootView, imageBgCl, ivMenuCover, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
