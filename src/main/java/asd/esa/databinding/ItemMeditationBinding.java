/*
 * Binds the item_meditation layout, a CardView root with an image and text views for owner, date
 * and title. Both inflate overloads pass the new tree to bind, which casts the root, looks up the
 * four children by ID and builds the binding through the private constructor.
 * cvMeditationContainer and rootView point to the same view, and a missing child ends binding with
 * an exception naming its ID.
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

public final class ItemMeditationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMeditationContainer;

  @NonNull
  public final ImageView ivMeditation;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView tvMeditationDate;

  @NonNull
  public final TextView tvMeditationTitle;

  private ItemMeditationBinding(@NonNull CardView rootView,
      @NonNull CardView cvMeditationContainer, @NonNull ImageView ivMeditation,
      @NonNull TextView owner, @NonNull TextView tvMeditationDate,
      @NonNull TextView tvMeditationTitle) {
    this.rootView = rootView;
    this.cvMeditationContainer = cvMeditationContainer;
    this.ivMeditation = ivMeditation;
    this.owner = owner;
    this.tvMeditationDate = tvMeditationDate;
    this.tvMeditationTitle = tvMeditationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return this layout's root instead of
    // parent; attaching is done below only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeditationBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its ID for the error below.
    CardView cvMeditationContainer = (CardView) rootView;

    // The root was cast before the block, so a root that is not a CardView throws
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.iv_meditation;
      ImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      // owner is checked second, after iv_meditation; only the first missing child in this order
      // is reported.
      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.tv_meditation_date;
      TextView tvMeditationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationDate == null) {
        break missingId;
      }

      id = R.id.tv_meditation_title;
      TextView tvMeditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTitle == null) {
        break missingId;
      }

      return new ItemMeditationBinding((CardView) rootView, cvMeditationContainer, ivMeditation,
          owner, tvMeditationDate, tvMeditationTitle);
    }
    // id holds the ID of the child whose lookup returned null; getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
