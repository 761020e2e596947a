/*
 * Gives typed references to the views of fragment_lesson_base. Its CoordinatorLayout root holds
 * the comments layout under bottom_comments, a floating action button, a no-data image, a progress
 * bar and the lesson RecyclerView. bind resolves bottom_comments first and hands it to
 * FragmentComentariosBinding.bind, so the nested views are fully checked before the other four
 * ids. The result exposes the nested binding rather than the raw view, giving callers typed access
 * to the comment views.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.SquareImageview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLessonBaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding; its getRoot() returns the view found under bottom_comments.
   */
  @NonNull
  public final FragmentComentariosBinding bottomComments;

  @NonNull
  public final FloatingActionButton fabLesson;

  @NonNull
  public final SquareImageview ivNoData;

  @NonNull
  public final ProgressBar progressLesson;

  @NonNull
  public final RecyclerView rvLessonBase;

  private FragmentLessonBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentComentariosBinding bottomComments, @NonNull FloatingActionButton fabLesson,
      @NonNull SquareImageview ivNoData, @NonNull ProgressBar progressLesson,
      @NonNull RecyclerView rvLessonBase) {
    this.rootView = rootView;
    this.bottomComments = bottomComments;
    this.fabLesson = fabLesson;
    this.ivNoData = ivNoData;
    this.progressLesson = progressLesson;
    this.rvLessonBase = rvLessonBase;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attached to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesson_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_comments;
      // Looked up as a plain View because its type is checked by the nested bind.
      View bottomComments = ViewBindings.findChildViewById(rootView, id);
      if (bottomComments == null) {
        break missingId;
      }
      // Nested failures throw from inside FragmentComentariosBinding.bind with that class's ids,
      // such as masonry_grid, and never reach this method's error path. A bottom_comments view
      // that is not a LinearLayout throws ClassCastException there.
      FragmentComentariosBinding bindingBottomComments = FragmentComentariosBinding.bind(bottomComments);

      id = R.id.fabLesson;
      FloatingActionButton fabLesson = ViewBindings.findChildViewById(rootView, id);
      if (fabLesson == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      SquareImageview ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.progress_lesson;
      ProgressBar progressLesson = ViewBindings.findChildViewById(rootView, id);
      if (progressLesson == null) {
        break missingId;
      }

      id = R.id.rv_lesson_base;
      RecyclerView rvLessonBase = ViewBindings.findChildViewById(rootView, id);
      if (rvLessonBase == null) {
        break missingId;
      }

      // The root cast happens only after all five children resolved, so a wrong root type is
      // reported last.
      return new FragmentLessonBaseBinding((CoordinatorLayout) rootView, bindingBottomComments,
          fabLesson, ivNoData, progressLesson, rvLessonBase);
    }
    // Covers only this method's own four lookups plus a missing bottom_comments; nested misses
    // have already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
