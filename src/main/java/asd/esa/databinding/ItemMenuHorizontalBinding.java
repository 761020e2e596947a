/*
 * Binds the item_menu_horizontal layout, whose root is itself a RecyclerView, so there are no
 * child lookups. inflate passes the new view to bind, which returns a binding whose root and
 * rvMenuHorizontal are the same object.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import asd.esa.R;

public final class ItemMenuHorizontalBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMenuHorizontal;

  private ItemMenuHorizontalBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMenuHorizontal) {
    this.rootView = rootView;
    this.rvMenuHorizontal = rvMenuHorizontal;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHorizontalBinding bind(@NonNull View rootView) {
    // Unlike the ID-based bindings in this package, this one checks for a null root up front and
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself; a root that is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView rvMenuHorizontal = (RecyclerView) rootView;

    return new ItemMenuHorizontalBinding((RecyclerView) rootView, rvMenuHorizontal);
  }
}
