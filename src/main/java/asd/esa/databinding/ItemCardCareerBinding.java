/*
 * Binds the item_card_career layout to typed fields. inflate expands the layout and hands its root
 * to bind. bind looks up two TextViews by id and wraps them with the ConstraintLayout root.
 * Callers then read careerName and careerDesc directly. A layout that lacks either id fails in
 * bind with a NullPointerException that names the missing resource.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemCardCareerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView careerDesc;

  @NonNull
  public final TextView careerName;

  private ItemCardCareerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView careerDesc,
      @NonNull TextView careerName) {
    this.rootView = rootView;
    this.careerDesc = careerDesc;
    this.careerName = careerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.item_card_career, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCareerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found; if
    // career_desc resolves but career_name does not, the message names career_name.
    int id;
    missingId: {
      id = R.id.career_desc;
      TextView careerDesc = ViewBindings.findChildViewById(rootView, id);
      if (careerDesc == null) {
        break missingId;
      }

      id = R.id.career_name;
      TextView careerName = ViewBindings.findChildViewById(rootView, id);
      if (careerName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemCardCareerBinding((ConstraintLayout) rootView, careerDesc, careerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
