/*
 * Gives a typed reference to the single RecyclerView of fragment_info_help_list, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind, which looks up rv_help_list and
 * throws a NullPointerException if it is absent. The id name is shared with FragmentHelpBinding,
 * but each binding searches only under its own root.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentInfoHelpListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHelpList;

  private FragmentInfoHelpListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHelpList) {
    this.rootView = rootView;
    this.rvHelpList = rvHelpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoHelpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoHelpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, provides layout params only; attachment is a separate step.
    View root = inflater.inflate(R.layout.fragment_info_help_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoHelpListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With a single lookup, any failure in this block reports rv_help_list.
    missingId: {
      id = R.id.rv_help_list;
      RecyclerView rvHelpList = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the list was
      // found.
      return new FragmentInfoHelpListBinding((LinearLayout) rootView, rvHelpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
