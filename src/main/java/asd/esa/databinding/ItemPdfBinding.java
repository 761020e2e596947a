/*
 * Binds the item_pdf layout, a CardView root with a SquareImageview cover and text views for
 * author, title and type. Both inflate overloads end in bind, which casts the root, looks up the
 * four children by ID and hands them to the private constructor. The root is stored both as
 * rootView and as cvMeditationContainer, and a missing child ends binding with an exception naming
 * its ID.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.SquareImageview;

public final class ItemPdfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMeditationContainer;

  @NonNull
  public final SquareImageview ivPdfCover;

  @NonNull
  public final TextView tvPdfAuthor;

  @NonNull
  public final TextView tvPdfTitle;

  @NonNull
  public final TextView tvPdfType;

  private ItemPdfBinding(@NonNull CardView rootView, @NonNull CardView cvMeditationContainer,
      @NonNull SquareImageview ivPdfCover, @NonNull TextView tvPdfAuthor,
      @NonNull TextView tvPdfTitle, @NonNull TextView tvPdfType) {
    this.rootView = rootView;
    this.cvMeditationContainer = cvMeditationContainer;
    this.ivPdfCover = ivPdfCover;
    this.tvPdfAuthor = tvPdfAuthor;
    this.tvPdfTitle = tvPdfTitle;
    this.tvPdfType = tvPdfType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new CardView because attachToRoot is false; it joins parent below
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its ID for the error below.
    CardView cvMeditationContainer = (CardView) rootView;

    // The root cast ran before the block, so a root that is not a CardView fails with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.iv_pdf_cover;
      SquareImageview ivPdfCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfCover == null) {
        break missingId;
      }

      id = R.id.tv_pdf_author;
      TextView tvPdfAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfAuthor == null) {
        break missingId;
      }

      id = R.id.tv_pdf_title;
      TextView tvPdfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfTitle == null) {
        break missingId;
      }

      id = R.id.tv_pdf_type;
      TextView tvPdfType = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfType == null) {
        break missingId;
      }

      return new ItemPdfBinding((CardView) rootView, cvMeditationContainer, ivPdfCover, tvPdfAuthor,
          tvPdfTitle, tvPdfType);
    }
    // id holds the first of iv_pdf_cover, tv_pdf_author, tv_pdf_title, tv_pdf_type that was not
    // found; getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
