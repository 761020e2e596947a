/*
 * Exposes the item_verse card's two images, a copy icon and a cover, plus the verse text and a
 * message text. inflate builds the root and may attach it, bind confirms each of the four children
 * in field order, and the private constructor stores them. A missing child stops binding at that
 * point and surfaces as a NullPointerException carrying its resource name, so the layout and this
 * holder must keep the same ids.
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

public final class ItemVerseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMeditationContainer;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivVerseCover;

  @NonNull
  public final TextView tvVerse;

  @NonNull
  public final TextView tvVerseMsg;

  private ItemVerseBinding(@NonNull CardView rootView, @NonNull CardView cvMeditationContainer,
      @NonNull ImageView ivCopy, @NonNull ImageView ivVerseCover, @NonNull TextView tvVerse,
      @NonNull TextView tvVerseMsg) {
    this.rootView = rootView;
    this.cvMeditationContainer = cvMeditationContainer;
    this.ivCopy = ivCopy;
    this.ivVerseCover = ivVerseCover;
    this.tvVerse = tvVerse;
    this.tvVerseMsg = tvVerseMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added only after inflation finishes, and bind searches from the root itself, so
    // its result is the same whether or not the view is attached.
    View root = inflater.inflate(R.layout.item_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // A root that is not a CardView fails this cast before any of the four lookups run.
      CardView cvMeditationContainer = (CardView) rootView;

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_verse_cover;
      ImageView ivVerseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVerseCover == null) {
        break missingId;
      }

      id = R.id.tv_verse;
      TextView tvVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      id = R.id.tv_verse_msg;
      TextView tvVerseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVerseMsg == null) {
        break missingId;
      }

      // The root and cvMeditationContainer receive the same CardView, matching the cast above.
      return new ItemVerseBinding((CardView) rootView, cvMeditationContainer, ivCopy, ivVerseCover,
          tvVerse, tvVerseMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
