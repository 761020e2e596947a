/*
 * Gives typed references to the views of fragment_help_video_list, a ConstraintLayout with a
 * progress bar and a RecyclerView of help videos. inflate creates the tree and hands it to bind.
 * bind resolves progressbar_help and then rv_video_help_list, returning a binding only when both
 * are present and otherwise throwing a NullPointerException naming the missing id.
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

public final class FragmentHelpVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbarHelp;

  @NonNull
  public final RecyclerView rvVideoHelpList;

  private FragmentHelpVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbarHelp, @NonNull RecyclerView rvVideoHelpList) {
    this.rootView = rootView;
    this.progressbarHelp = progressbarHelp;
    this.rvVideoHelpList = rvVideoHelpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating detached and attaching afterwards keeps the layout params from parent while leaving
    // the attach decision to the caller.
    View root = inflater.inflate(R.layout.fragment_help_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpVideoListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. When both views are missing, progressbar_help is the id
    // reported.
    missingId: {
      id = R.id.progressbar_help;
      ProgressBar progressbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (progressbarHelp == null) {
        break missingId;
      }

      id = R.id.rv_video_help_list;
      RecyclerView rvVideoHelpList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoHelpList == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children were found.
      return new FragmentHelpVideoListBinding((ConstraintLayout) rootView, progressbarHelp,
          rvVideoHelpList);
    }
    // Converts the numeric id back to its "package:id/name" form so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
