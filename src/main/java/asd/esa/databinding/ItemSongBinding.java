/*
 * Binds the item_song card to its cover image and title text. inflate creates the views and passes
 * the root to bind, which requires both children. If either is absent, bind throws a
 * NullPointerException naming it, so a returned holder always has every field set.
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

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMeditationContainer;

  @NonNull
  public final ImageView ivSongCover;

  @NonNull
  public final TextView tvSongTitle;

  private ItemSongBinding(@NonNull CardView rootView, @NonNull CardView cvMeditationContainer,
      @NonNull ImageView ivSongCover, @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.cvMeditationContainer = cvMeditationContainer;
    this.ivSongCover = ivSongCover;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // params; the caller either sets them or relies on the defaults addView supplies when the view
    // is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is reused as the container field, so both names refer to one view.
      CardView cvMeditationContainer = (CardView) rootView;

      id = R.id.iv_song_cover;
      ImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      return new ItemSongBinding((CardView) rootView, cvMeditationContainer, ivSongCover,
          tvSongTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable name
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
