/*
 * Gives typed references to the views of fragment_help_video_player, a ConstraintLayout with a
 * start button, a title text, a message text and a YouTubePlayerView from the androidyoutubeplayer
 * library. inflate builds the tree and calls bind. bind checks btnStart, txtMsgVideo,
 * txtWelcomeTitle and youtube_welcome in that order, throwing a NullPointerException for the first
 * one missing. The binding only holds references; it does not touch the player's state.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentHelpVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton, so the view under btnStart must be that class or a subclass, or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final TextView txtMsgVideo;

  @NonNull
  public final TextView txtWelcomeTitle;

  /**
   * Player view from the androidyoutubeplayer library, found under youtube_welcome.
   */
  @NonNull
  public final YouTubePlayerView youtubeWelcome;

  private FragmentHelpVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull TextView txtMsgVideo,
      @NonNull TextView txtWelcomeTitle, @NonNull YouTubePlayerView youtubeWelcome) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.txtMsgVideo = txtMsgVideo;
    this.txtWelcomeTitle = txtWelcomeTitle;
    this.youtubeWelcome = youtubeWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; parent only lends layout params unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.fragment_help_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break always leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.txtMsgVideo;
      TextView txtMsgVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgVideo == null) {
        break missingId;
      }

      id = R.id.txtWelcomeTitle;
      TextView txtWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.youtube_welcome;
      YouTubePlayerView youtubeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (youtubeWelcome == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the new binding is
      // set.
      return new FragmentHelpVideoPlayerBinding((ConstraintLayout) rootView, btnStart, txtMsgVideo,
          txtWelcomeTitle, youtubeWelcome);
    }
    // For example, if only youtube_welcome is absent, the message ends in ":id/youtube_welcome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
