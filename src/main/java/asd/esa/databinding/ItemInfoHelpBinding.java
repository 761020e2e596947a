/*
 * Inflates or wraps the item_info_help layout and keeps typed references to its LinearLayout root,
 * its square image and its title text. Both inflate overloads pass the new view to bind. bind
 * looks up each required child by ID and hands them to the private constructor, so an instance
 * never holds a null view. The root doubles as the container field.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.SquareImageview;

public final class ItemInfoHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageview ivInfoHelpImage;

  @NonNull
  public final LinearLayout lnInfoHelpContainer;

  @NonNull
  public final TextView tvInfoHelpTitle;

  private ItemInfoHelpBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageview ivInfoHelpImage, @NonNull LinearLayout lnInfoHelpContainer,
      @NonNull TextView tvInfoHelpTitle) {
    this.rootView = rootView;
    this.ivInfoHelpImage = ivInfoHelpImage;
    this.lnInfoHelpContainer = lnInfoHelpContainer;
    this.tvInfoHelpTitle = tvInfoHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new view itself, not parent, while still
    // using parent to build layout params; the view is added separately only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHelpBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.iv_info_help_image;
      SquareImageview ivInfoHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoHelpImage == null) {
        break missingId;
      }

      // The container is the root itself cast to LinearLayout, so it needs no lookup and cannot be
      // missing; a root of another type fails here with ClassCastException.
      LinearLayout lnInfoHelpContainer = (LinearLayout) rootView;

      id = R.id.tv_info_help_title;
      TextView tvInfoHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHelpTitle == null) {
        break missingId;
      }

      return new ItemInfoHelpBinding((LinearLayout) rootView, ivInfoHelpImage, lnInfoHelpContainer,
          tvInfoHelpTitle);
    }
    // Reached only through a break, with id holding the first child not found; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
