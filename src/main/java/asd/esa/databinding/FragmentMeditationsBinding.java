/*
 * Wraps the inflated fragment_meditations layout in an object whose final public fields give typed
 * access to a FloatingActionButton, the root FrameLayout and two TextViews. Both inflate overloads
 * only build the view tree and then hand it to bind, which resolves every field in a fixed order
 * and is the only caller of the private constructor. Code that already holds the inflated view can
 * call bind directly. getRoot returns the same FrameLayout that was passed to bind, so the object
 * and the view tree share one root.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMeditationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabShareMeditation;

  @NonNull
  public final FrameLayout flMeditationContainer;

  @NonNull
  public final TextView tvMeditationContent;

  @NonNull
  public final TextView tvMeditationTitle;

  private FragmentMeditationsBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabShareMeditation,
      @NonNull FrameLayout flMeditationContainer, @NonNull TextView tvMeditationContent,
      @NonNull TextView tvMeditationTitle) {
    this.rootView = rootView;
    this.fabShareMeditation = fabShareMeditation;
    this.flMeditationContainer = flMeditationContainer;
    this.tvMeditationContent = tvMeditationContent;
    this.tvMeditationTitle = tvMeditationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left unattached;
    // the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated layout, and bind needs the layout's own root. Passing the
    // parent still lets it supply layout parameters.
    View root = inflater.inflate(R.layout.fragment_meditations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.fab_share_meditation;
      FloatingActionButton fabShareMeditation = ViewBindings.findChildViewById(rootView, id);
      if (fabShareMeditation == null) {
        break missingId;
      }

      // The container field is the root view itself, so it is cast from rootView instead of being
      // searched for among its children. A root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout flMeditationContainer = (FrameLayout) rootView;

      id = R.id.tv_meditation_content;
      TextView tvMeditationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationContent == null) {
        break missingId;
      }

      id = R.id.tv_meditation_title;
      TextView tvMeditationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationTitle == null) {
        break missingId;
      }

      return new FragmentMeditationsBinding((FrameLayout) rootView, fabShareMeditation,
          flMeditationContainer, tvMeditationContent, tvMeditationTitle);
    }
    // Lookups run button, content, title, so only the first absent view is named. For example,
    // with the content view absent, the title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
