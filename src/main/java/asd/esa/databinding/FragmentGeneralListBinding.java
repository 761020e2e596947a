/*
 * Gives typed references to the views of fragment_general_list, a ConstraintLayout with a progress
 * bar and a RecyclerView. inflate creates the tree and passes it to bind. bind looks up the two
 * children in order and builds the binding only when both exist; otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class FragmentGeneralListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressGeneralList;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGeneralListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressGeneralList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressGeneralList = progressGeneralList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is attached below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. If both views are absent, only
    // progress_general_list appears in the message.
    missingId: {
      id = R.id.progress_general_list;
      ProgressBar progressGeneralList = ViewBindings.findChildViewById(rootView, id);
      if (progressGeneralList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new FragmentGeneralListBinding((ConstraintLayout) rootView, progressGeneralList,
          recyclerView);
    }
    // Reached only through a break, with id naming the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
