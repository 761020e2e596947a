/*
 * Maps the fragment_song_list layout onto final fields: a ProgressBar, a RecyclerView and a
 * LottieAnimationView, all under a ConstraintLayout root. inflate builds the view tree and passes
 * it to bind, and bind fills all three fields or throws. The private constructor is reachable only
 * from bind.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressSongList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout element with id song_animation must be
   * that class for the binding to hold it.
   */
  @NonNull
  public final LottieAnimationView songAnimation;

  private FragmentSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressSongList, @NonNull RecyclerView recyclerView,
      @NonNull LottieAnimationView songAnimation) {
    this.rootView = rootView;
    this.progressSongList = progressSongList;
    this.recyclerView = recyclerView;
    this.songAnimation = songAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot means the inflater returns the inflated root instead of the
    // parent, which is the view bind must work on. The manual addView then covers the attach case.
    View root = inflater.inflate(R.layout.fragment_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.progress_song_list;
      ProgressBar progressSongList = ViewBindings.findChildViewById(rootView, id);
      if (progressSongList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.song_animation;
      LottieAnimationView songAnimation = ViewBindings.findChildViewById(rootView, id);
      if (songAnimation == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast unchecked, so a root of
      // another type throws ClassCastException here.
      return new FragmentSongListBinding((ConstraintLayout) rootView, progressSongList, recyclerView,
          songAnimation);
    }
    // The stored id belongs to the first lookup that failed. If both the list and the animation
    // are absent, only recycler_view is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
