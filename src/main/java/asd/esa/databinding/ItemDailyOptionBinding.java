/*
 * Binds the item_daily_option layout to typed fields. The layout has a CardView root with a square
 * cover image, a LinearLayout container and a title TextView. inflate expands the layout and
 * passes its root to bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.SquareImageview;

public final class ItemDailyOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SquareImageview ivDailyOptionCover;

  /**
   * A LinearLayout found by id under the root, separate from the CardView returned by getRoot.
   */
  @NonNull
  public final LinearLayout lnDailyItemContainer;

  @NonNull
  public final TextView tvDailyOptionTitle;

  private ItemDailyOptionBinding(@NonNull CardView rootView,
      @NonNull SquareImageview ivDailyOptionCover,
      @NonNull LinearLayout lnDailyItemContainer, @NonNull TextView tvDailyOptionTitle) {
    this.rootView = rootView;
    this.ivDailyOptionCover = ivDailyOptionCover;
    this.lnDailyItemContainer = lnDailyItemContainer;
    this.tvDailyOptionTitle = tvDailyOptionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params; it is not attached
    // at this point.
    View root = inflater.inflate(R.layout.item_daily_option, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyOptionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found, and the exception message uses that name.
    int id;
    missingId: {
      id = R.id.iv_daily_option_cover;
      // The lookup result is cast to SquareImageview on assignment; a view with this id but of
      // another class throws ClassCastException rather than the missing-view error.
      SquareImageview ivDailyOptionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyOptionCover == null) {
        break missingId;
      }

      id = R.id.ln_daily_item_container;
      LinearLayout lnDailyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnDailyItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_daily_option_title;
      TextView tvDailyOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyOptionTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different root type fails here with
      // ClassCastException.
      return new ItemDailyOptionBinding((CardView) rootView, ivDailyOptionCover,
          lnDailyItemContainer, tvDailyOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
