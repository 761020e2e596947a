/*
 * Binds the fragment_audio_bullon layout, a ConstraintLayout holding audio controls, a seek bar,
 * time and progress labels, download and share rows, a toolbar, a floating action button and a
 * YouTube player view. The inflate overloads create the tree and pass it to bind. bind looks up
 * nineteen children by id in a fixed order and stops at the first one absent. Only when all
 * nineteen are found does it call the private constructor, so every public field of a returned
 * instance is non-null and belongs to the tree getRoot returns.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FragmentAudioBullonBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioHelp;

  @NonNull
  public final ProgressBar audioProgress;

  @NonNull
  public final ImageView btnUpdateAudio;

  @NonNull
  public final ProgressBar downloadProgressBar;

  /**
   * Typed as the Material FloatingActionButton, so the layout's fab id must resolve to that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageForward;

  @NonNull
  public final ImageView imagePause;

  @NonNull
  public final ImageView imageStop;

  @NonNull
  public final ImageView imgShareAudio;

  @NonNull
  public final LinearLayout linearAudioShare;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final SeekBar seekAudio;

  @NonNull
  public final Toolbar toolbarFab;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressCounter;

  @NonNull
  public final TextView txtAudioTitle;

  /**
   * Held as the player view itself. This binding only finds it; it does not set up playback, so
   * any player setup is left to the code that uses this field.
   */
  @NonNull
  public final YouTubePlayerView youtubeAudioPlayerView;

  /**
   * Private so that only bind, after nineteen successful lookups, can create an instance; no
   * partially filled binding can exist.
   */
  private FragmentAudioBullonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioHelp, @NonNull ProgressBar audioProgress,
      @NonNull ImageView btnUpdateAudio, @NonNull ProgressBar downloadProgressBar,
      @NonNull FloatingActionButton fab, @NonNull ImageView imageBack,
      @NonNull ImageView imageForward, @NonNull ImageView imagePause,
      @NonNull ImageView imageStop, @NonNull ImageView imgShareAudio,
      @NonNull LinearLayout linearAudioShare, @NonNull LinearLayout linearDownload,
      @NonNull SeekBar seekAudio, @NonNull Toolbar toolbarFab, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDuration, @NonNull TextView tvProgressCounter,
      @NonNull TextView txtAudioTitle, @NonNull YouTubePlayerView youtubeAudioPlayerView) {
    this.rootView = rootView;
    this.audioHelp = audioHelp;
    this.audioProgress = audioProgress;
    this.btnUpdateAudio = btnUpdateAudio;
    this.downloadProgressBar = downloadProgressBar;
    this.fab = fab;
    this.imageBack = imageBack;
    this.imageForward = imageForward;
    this.imagePause = imagePause;
    this.imageStop = imageStop;
    this.imgShareAudio = imgShareAudio;
    this.linearAudioShare = linearAudioShare;
    this.linearDownload = linearDownload;
    this.seekAudio = seekAudio;
    this.toolbarFab = toolbarFab;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvProgressCounter = tvProgressCounter;
    this.txtAudioTitle = txtAudioTitle;
    this.youtubeAudioPlayerView = youtubeAudioPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBullonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBullonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still yields
    // matching layout params. Attaching happens through addView just below.
    View root = inflater.inflate(R.layout.fragment_audio_bullon, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBullonBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Resource ids here mix camelCase (audioHelp, imageBack) and snake_case (audio_progress,
      // seek_audio), while every field is camelCase. When tracing a failure, search the layout for
      // the id as written in these lookups, not for the field name.
      id = R.id.audioHelp;
      // findChildViewById returns a generic type, so if this id belongs to a view that is not an
      // ImageView, the assignment throws ClassCastException and the null check below is never
      // reached.
      ImageView audioHelp = ViewBindings.findChildViewById(rootView, id);
      if (audioHelp == null) {
        break missingId;
      }

      id = R.id.audio_progress;
      ProgressBar audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.btnUpdateAudio;
      ImageView btnUpdateAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAudio == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      // The id and the field share the name fab; a lookup failure reports the resource named
      // id/fab.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageForward;
      ImageView imageForward = ViewBindings.findChildViewById(rootView, id);
      if (imageForward == null) {
        break missingId;
      }

      id = R.id.imagePause;
      ImageView imagePause = ViewBindings.findChildViewById(rootView, id);
      if (imagePause == null) {
        break missingId;
      }

      id = R.id.imageStop;
      ImageView imageStop = ViewBindings.findChildViewById(rootView, id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.img_share_audio;
      ImageView imgShareAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgShareAudio == null) {
        break missingId;
      }

      id = R.id.linearAudioShare;
      LinearLayout linearAudioShare = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioShare == null) {
        break missingId;
      }

      id = R.id.linearDownload;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.seek_audio;
      SeekBar seekAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekAudio == null) {
        break missingId;
      }

      // The toolbar here uses id toolbarFab. The message for a missing toolbar names that id, not
      // a plain toolbar id.
      id = R.id.toolbarFab;
      Toolbar toolbarFab = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFab == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvProgressCounter;
      TextView tvProgressCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCounter == null) {
        break missingId;
      }

      id = R.id.txtAudioTitle;
      TextView txtAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioTitle == null) {
        break missingId;
      }

      // Checked last of nineteen, so it is reported as missing only when every earlier view was
      // found.
      id = R.id.youtube_audio_player_view;
      YouTubePlayerView youtubeAudioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeAudioPlayerView == null) {
        break missingId;
      }

      // All nineteen views are non-null at this point. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout, and then no binding is created.
      return new FragmentAudioBullonBinding((ConstraintLayout) rootView, audioHelp, audioProgress,
          btnUpdateAudio, downloadProgressBar, fab, imageBack, imageForward, imagePause, imageStop,
          imgShareAudio, linearAudioShare, linearDownload, seekAudio, toolbarFab, tvCurrentTime,
          tvDuration, tvProgressCounter, txtAudioTitle, youtubeAudioPlayerView);
    }
    // For example, if tv_duration and txtAudioTitle are both missing, the lookups stop at
    // tv_duration after fifteen successes. id holds R.id.tv_duration, and the message ends with
    // id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
