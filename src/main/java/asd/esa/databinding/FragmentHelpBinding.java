/*
 * Gives typed references to the views of fragment_help, a ConstraintLayout holding a help list
 * RecyclerView and an appcompat Toolbar. Both inflate overloads route into bind. bind resolves
 * rv_help_list and then toolbar_help before it constructs the binding; a missing id throws a
 * NullPointerException naming it.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHelpList;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A layout declaring the
   * platform class under toolbar_help would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbarHelp;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHelpList,
      @NonNull Toolbar toolbarHelp) {
    this.rootView = rootView;
    this.rvHelpList = rvHelpList;
    this.toolbarHelp = toolbarHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_help_list;
      RecyclerView rvHelpList = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpList == null) {
        break missingId;
      }

      id = R.id.toolbar_help;
      Toolbar toolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelp == null) {
        break missingId;
      }

      return new FragmentHelpBinding((ConstraintLayout) rootView, rvHelpList, toolbarHelp);
    }
    // For example, with rv_help_list present and toolbar_help absent, id was last set to
    // toolbar_help, so the message ends in ":id/toolbar_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
