/*
 * Binds the activity_devotional layout: a ConstraintLayout root with one required FrameLayout
 * child, exposed as flDevotionalContainer. The inflate overloads inflate the layout and call bind,
 * which either finds that child or throws with its resource name.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ActivityDevotionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDevotionalContainer;

  private ActivityDevotionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDevotionalContainer) {
    this.rootView = rootView;
    this.flDevotionalContainer = flDevotionalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so any parent only supplies layout parameters. addView then does
    // the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_devotional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevotionalBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit path: a missing fl_devotional_container
    // breaks out with id already set, and the message names that id.
    missingId: {
      id = R.id.fl_devotional_container;
      FrameLayout flDevotionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDevotionalContainer == null) {
        break missingId;
      }

      return new ActivityDevotionalBinding((ConstraintLayout) rootView, flDevotionalContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
