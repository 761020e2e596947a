/*
 * Gives typed references to the views of fragment_lesson_list, a FrameLayout with a progress bar
 * and a RecyclerView. inflate creates the tree and passes it to bind. bind finds
 * fragment_progress_bar and then my_recycler_view, building the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentLessonListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentProgressBar;

  @NonNull
  public final RecyclerView myRecyclerView;

  private FragmentLessonListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar fragmentProgressBar, @NonNull RecyclerView myRecyclerView) {
    this.rootView = rootView;
    this.fragmentProgressBar = fragmentProgressBar;
    this.myRecyclerView = myRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first missing id wins. If both views are absent, the message names
    // fragment_progress_bar.
    missingId: {
      id = R.id.fragment_progress_bar;
      ProgressBar fragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgressBar == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after both lookups, so a different root type throws
      // ClassCastException only once both children were found.
      return new FragmentLessonListBinding((FrameLayout) rootView, fragmentProgressBar,
          myRecyclerView);
    }
    // For example, if the progress bar exists but the list does not, the message ends in
    // ":id/my_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
