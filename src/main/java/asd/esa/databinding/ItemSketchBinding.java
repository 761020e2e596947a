/*
 * Holds direct references to the item_sketch card's cover image, a SquareImageview from the core
 * ui library, and its author, title and type texts. inflate builds the tree from the layout,
 * optionally attaches it, then delegates to bind. bind checks the four children in declaration
 * order and stops at the first absent one, throwing with that view's resource name. A holder
 * exists only once every field is non-null, so users can read fields without null checks.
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

public final class ItemSketchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMeditationContainer;

  @NonNull
  public final SquareImageview ivSketchCover;

  @NonNull
  public final TextView tvSketchAuthor;

  @NonNull
  public final TextView tvSketchTitle;

  @NonNull
  public final TextView tvSketchType;

  private ItemSketchBinding(@NonNull CardView rootView, @NonNull CardView cvMeditationContainer,
      @NonNull SquareImageview ivSketchCover, @NonNull TextView tvSketchAuthor,
      @NonNull TextView tvSketchTitle, @NonNull TextView tvSketchType) {
    this.rootView = rootView;
    this.cvMeditationContainer = cvMeditationContainer;
    this.ivSketchCover = ivSketchCover;
    this.tvSketchAuthor = tvSketchAuthor;
    this.tvSketchTitle = tvSketchTitle;
    this.tvSketchType = tvSketchType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSketchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still gives the root layout params that match
    // the parent type. Because the view is added here afterwards, a true flag with a null parent
    // ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_sketch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSketchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root itself serves as the container field; a root of another class fails here with
      // ClassCastException before any child is looked up.
      CardView cvMeditationContainer = (CardView) rootView;

      id = R.id.iv_sketch_cover;
      SquareImageview ivSketchCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSketchCover == null) {
        // The break leaves id at R.id.iv_sketch_cover, so the code after the block reports that
        // view.
        break missingId;
      }

      id = R.id.tv_sketch_author;
      TextView tvSketchAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSketchAuthor == null) {
        break missingId;
      }

      id = R.id.tv_sketch_title;
      TextView tvSketchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSketchTitle == null) {
        break missingId;
      }

      id = R.id.tv_sketch_type;
      TextView tvSketchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSketchType == null) {
        break missingId;
      }

      return new ItemSketchBinding((CardView) rootView, cvMeditationContainer, ivSketchCover,
          tvSketchAuthor, tvSketchTitle, tvSketchType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
