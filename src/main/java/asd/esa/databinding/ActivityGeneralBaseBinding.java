/*
 * Binds the activity_general_base layout: a ConstraintLayout root holding one required
 * FrameLayout, fl_general_container. inflate builds the tree and passes it to bind, which finds
 * the container by ID and throws with its resource name if it is missing.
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

public final class ActivityGeneralBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGeneralContainer;

  private ActivityGeneralBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGeneralContainer) {
    this.rootView = rootView;
    this.flGeneralContainer = flGeneralContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root manually means parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_general_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralBaseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit to the error path, where id is always
    // fl_general_container.
    missingId: {
      id = R.id.fl_general_container;
      FrameLayout flGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGeneralContainer == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; another type throws
      // ClassCastException.
      return new ActivityGeneralBaseBinding((ConstraintLayout) rootView, flGeneralContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
