/*
 * Binds the fragment_verse_list layout, a ConstraintLayout holding a ProgressBar and a
 * RecyclerView, to two final fields. inflate yields the view tree and delegates to bind, which
 * builds the binding only when both children are present.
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

public final class FragmentVerseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressVerse;

  @NonNull
  public final RecyclerView rvVerseList;

  private FragmentVerseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressVerse, @NonNull RecyclerView rvVerseList) {
    this.rootView = rootView;
    this.progressVerse = progressVerse;
    this.rvVerseList = rvVerseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so it returns the layout root rather than the parent.
    // When attachToParent is true, the root is then added with addView.
    View root = inflater.inflate(R.layout.fragment_verse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerseListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The progress bar is checked before the list. With both absent, the error names
      // progress_verse and the list lookup never runs.
      id = R.id.progress_verse;
      ProgressBar progressVerse = ViewBindings.findChildViewById(rootView, id);
      if (progressVerse == null) {
        break missingId;
      }

      id = R.id.rv_verse_list;
      RecyclerView rvVerseList = ViewBindings.findChildViewById(rootView, id);
      if (rvVerseList == null) {
        break missingId;
      }

      // Both children are confirmed non-null at this point. A root that is not a ConstraintLayout
      // still fails the cast with ClassCastException.
      return new FragmentVerseListBinding((ConstraintLayout) rootView, progressVerse, rvVerseList);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
