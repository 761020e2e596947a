/*
 * Provides typed, final references into the fragment_song_detail layout: a FloatingActionButton,
 * an ImageView, a ProgressBar and four TextViews under a CoordinatorLayout root. Both inflate
 * overloads funnel into bind, which checks each of the seven children in turn and builds the
 * instance only if all exist. The binding therefore either holds every view or is never created,
 * and getRoot hands back the CoordinatorLayout that bind received.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentSongDetailBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, unlike the ConstraintLayout or FrameLayout roots of
   * neighbouring bindings, so code that treats roots alike must go through getRoot's declared
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabPlayPauseSongs;

  @NonNull
  public final ImageView ivSongCover;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView sendBy;

  @NonNull
  public final TextView songLetter;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songNote;

  private FragmentSongDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabPlayPauseSongs, @NonNull ImageView ivSongCover,
      @NonNull ProgressBar progress, @NonNull TextView sendBy, @NonNull TextView songLetter,
      @NonNull TextView songName, @NonNull TextView songNote) {
    this.rootView = rootView;
    this.fabPlayPauseSongs = fabPlayPauseSongs;
    this.ivSongCover = ivSongCover;
    this.progress = progress;
    this.sendBy = sendBy;
    this.songLetter = songLetter;
    this.songName = songName;
    this.songNote = songNote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, as
    // bind requires. Attaching, if requested, follows through addView.
    View root = inflater.inflate(R.layout.fragment_song_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The seven lookups run in declaration order, from the button down to song_note. A layout
      // missing both song_name and song_note reports only song_name, because the block is left at
      // the first failure.
      id = R.id.fab_play_pause_songs;
      FloatingActionButton fabPlayPauseSongs = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayPauseSongs == null) {
        break missingId;
      }

      id = R.id.iv_song_cover;
      ImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The field sendBy is bound to the id send_by_, so renaming either side breaks this lookup.
      id = R.id.send_by_;
      TextView sendBy = ViewBindings.findChildViewById(rootView, id);
      if (sendBy == null) {
        break missingId;
      }

      id = R.id.song_letter;
      TextView songLetter = ViewBindings.findChildViewById(rootView, id);
      if (songLetter == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_note;
      TextView songNote = ViewBindings.findChildViewById(rootView, id);
      if (songNote == null) {
        break missingId;
      }

      // All seven children are known non-null here. Only the unchecked cast of the root to
      // CoordinatorLayout can still fail.
      return new FragmentSongDetailBinding((CoordinatorLayout) rootView, fabPlayPauseSongs,
          ivSongCover, progress, sendBy, songLetter, songName, songNote);
    }
    // The id left behind by the failed check is turned into its resource name, so the exception
    // text names the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
