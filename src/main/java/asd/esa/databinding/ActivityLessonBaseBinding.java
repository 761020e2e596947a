/*
 * Binds the activity_lesson_base layout: a ConstraintLayout root with one required FrameLayout,
 * lesson_base_container. inflate creates the tree and forwards it to bind, which looks up the
 * container by ID, throws with its resource name when absent, and otherwise returns a binding
 * whose getRoot gives back the root passed in.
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

public final class ActivityLessonBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lessonBaseContainer;

  private ActivityLessonBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lessonBaseContainer) {
    this.rootView = rootView;
    this.lessonBaseContainer = lessonBaseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attachment happens through addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBaseBinding bind(@NonNull View rootView) {
    int id;
    // If lesson_base_container is absent the block is left by break and id still holds its ID for
    // the message.
    missingId: {
      id = R.id.lesson_base_container;
      FrameLayout lessonBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (lessonBaseContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityLessonBaseBinding((ConstraintLayout) rootView, lessonBaseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
