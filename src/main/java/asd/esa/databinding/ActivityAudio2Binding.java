/*
 * Wraps the activity_audio2 layout, whose top-level view is itself the FrameLayout exposed as
 * flAudioContainer, so that field and getRoot return the same object. Both inflate overloads
 * inflate the layout and then pass its root to bind.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asd.esa.R;

public final class ActivityAudio2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAudioContainer;

  private ActivityAudio2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAudioContainer) {
    this.rootView = rootView;
    this.flAudioContainer = flAudioContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudio2Binding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, so without it a null root would reach
    // the constructor and fill both fields with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made here: the root is cast and used as the container, so a root that is
    // not a FrameLayout throws ClassCastException at this point.
    FrameLayout flAudioContainer = (FrameLayout) rootView;

    return new ActivityAudio2Binding((FrameLayout) rootView, flAudioContainer);
  }
}
