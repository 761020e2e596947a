/*
 * Binds the item_pray layout, a CardView root with the ivPrayed image and text views for counter,
 * motive and name; it looks up the same child IDs as ItemLessonPrayBinding. inflate passes the new
 * tree to bind, which casts the root, resolves the children in a fixed order and builds the
 * binding through the private constructor. cvPrayItemContainer is the same object as the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemPrayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvPrayItemContainer;

  @NonNull
  public final ImageView ivPrayed;

  @NonNull
  public final TextView tvPrayCounter;

  @NonNull
  public final TextView tvPrayMotive;

  @NonNull
  public final TextView tvPrayName;

  private ItemPrayBinding(@NonNull CardView rootView, @NonNull CardView cvPrayItemContainer,
      @NonNull ImageView ivPrayed, @NonNull TextView tvPrayCounter,
      @NonNull TextView tvPrayMotive, @NonNull TextView tvPrayName) {
    this.rootView = rootView;
    this.cvPrayItemContainer = cvPrayItemContainer;
    this.ivPrayed = ivPrayed;
    this.tvPrayCounter = tvPrayCounter;
    this.tvPrayMotive = tvPrayMotive;
    this.tvPrayName = tvPrayName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation returns this layout's root rather than parent; attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its ID for the error below.
    CardView cvPrayItemContainer = (CardView) rootView;

    // The cast above runs first, so a wrong root type throws ClassCastException before any child
    // is checked; children are then checked in the order ivPrayed, tv_pray_counter,
    // tv_pray_motive, tv_pray_name.
    int id;
    missingId: {
      id = R.id.ivPrayed;
      ImageView ivPrayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayed == null) {
        break missingId;
      }

      id = R.id.tv_pray_counter;
      TextView tvPrayCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayCounter == null) {
        break missingId;
      }

      id = R.id.tv_pray_motive;
      TextView tvPrayMotive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayMotive == null) {
        break missingId;
      }

      id = R.id.tv_pray_name;
      TextView tvPrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayName == null) {
        break missingId;
      }

      return new ItemPrayBinding((CardView) rootView, cvPrayItemContainer, ivPrayed, tvPrayCounter,
          tvPrayMotive, tvPrayName);
    }
    // Reached only through a break, with id naming the first missing child; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
