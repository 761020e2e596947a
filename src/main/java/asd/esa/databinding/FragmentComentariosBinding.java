/*
 * Gives typed references to the views of the fragment_comentarios layout, whose root is a
 * LinearLayout, so callers skip repeated id lookups. Both inflate overloads build the view tree
 * and end in bind. Callers holding an already inflated view can call bind directly, as
 * FragmentLessonBaseBinding does for its bottom_comments child. bind stops with a
 * NullPointerException naming the first id it cannot find.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentComentariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes both from one cast of the root and does no id lookup for
   * it.
   */
  @NonNull
  public final LinearLayout bsComments;

  @NonNull
  public final ImageView imgClickNotesHelp;

  @NonNull
  public final RecyclerView masonryGrid;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private FragmentComentariosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bsComments, @NonNull ImageView imgClickNotesHelp,
      @NonNull RecyclerView masonryGrid) {
    this.rootView = rootView;
    this.bsComments = bsComments;
    this.imgClickNotesHelp = imgClickNotesHelp;
    this.masonryGrid = masonryGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComentariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComentariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies the layout params, and attaching
    // is left to addView below. Passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_comentarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComentariosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, before any id is checked.
      LinearLayout bsComments = (LinearLayout) rootView;

      id = R.id.imgClickNotesHelp;
      ImageView imgClickNotesHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgClickNotesHelp == null) {
        break missingId;
      }

      id = R.id.masonry_grid;
      RecyclerView masonryGrid = ViewBindings.findChildViewById(rootView, id);
      if (masonryGrid == null) {
        break missingId;
      }

      return new FragmentComentariosBinding((LinearLayout) rootView, bsComments, imgClickNotesHelp,
          masonryGrid);
    }
    // id still holds the last id tried, so the message names the missing view. For example, it
    // ends in ":id/masonry_grid" when the image view was found but the grid was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
