/*
 * Gives typed references to the views of fragment_ellen_lesson. Its CoordinatorLayout root holds a
 * title, a day and a content text, a scroll container, a no-data container, a maintenance image
 * and a progress bar. inflate builds the tree and calls bind, which checks seven ids in a fixed
 * order and stops at the first missing one. The root is also exposed as ellenCoordinatorFrag, so
 * callers reach the same view through either field. Every public field is final and set once in
 * the private constructor.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.SquareImageview;

public final class FragmentEllenLessonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout egwNoDataContainer;

  @NonNull
  public final TextView ellenContent;

  /**
   * Same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout ellenCoordinatorFrag;

  @NonNull
  public final TextView ellenDay;

  @NonNull
  public final NestedScrollView ellenGeneralContainer;

  @NonNull
  public final TextView ellenTitle;

  /**
   * Custom square image view class. If the layout puts a view of another class under
   * iv_egw_maintenance, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageview ivEgwMaintenance;

  @NonNull
  public final ProgressBar progressEgwLesson;

  private FragmentEllenLessonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout egwNoDataContainer, @NonNull TextView ellenContent,
      @NonNull CoordinatorLayout ellenCoordinatorFrag, @NonNull TextView ellenDay,
      @NonNull NestedScrollView ellenGeneralContainer, @NonNull TextView ellenTitle,
      @NonNull SquareImageview ivEgwMaintenance, @NonNull ProgressBar progressEgwLesson) {
    this.rootView = rootView;
    this.egwNoDataContainer = egwNoDataContainer;
    this.ellenContent = ellenContent;
    this.ellenCoordinatorFrag = ellenCoordinatorFrag;
    this.ellenDay = ellenDay;
    this.ellenGeneralContainer = ellenGeneralContainer;
    this.ellenTitle = ellenTitle;
    this.ivEgwMaintenance = ivEgwMaintenance;
    this.progressEgwLesson = progressEgwLesson;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEllenLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEllenLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached and added to parent only on request, which lets a caller such
    // as a fragment return the root without attaching it.
    View root = inflater.inflate(R.layout.fragment_ellen_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEllenLessonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set.
    // The success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.egw_no_data_container;
      LinearLayout egwNoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (egwNoDataContainer == null) {
        break missingId;
      }

      id = R.id.ellenContent;
      TextView ellenContent = ViewBindings.findChildViewById(rootView, id);
      if (ellenContent == null) {
        break missingId;
      }

      // The cast comes after two lookups. A layout missing egw_no_data_container therefore reports
      // that id through NullPointerException before a wrong root type could throw
      // ClassCastException here.
      CoordinatorLayout ellenCoordinatorFrag = (CoordinatorLayout) rootView;

      id = R.id.ellenDay;
      TextView ellenDay = ViewBindings.findChildViewById(rootView, id);
      if (ellenDay == null) {
        break missingId;
      }

      id = R.id.ellenGeneralContainer;
      NestedScrollView ellenGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (ellenGeneralContainer == null) {
        break missingId;
      }

      id = R.id.ellenTitle;
      TextView ellenTitle = ViewBindings.findChildViewById(rootView, id);
      if (ellenTitle == null) {
        break missingId;
      }

      id = R.id.iv_egw_maintenance;
      SquareImageview ivEgwMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivEgwMaintenance == null) {
        break missingId;
      }

      id = R.id.progress_egw_lesson;
      ProgressBar progressEgwLesson = ViewBindings.findChildViewById(rootView, id);
      if (progressEgwLesson == null) {
        break missingId;
      }

      return new FragmentEllenLessonBinding((CoordinatorLayout) rootView, egwNoDataContainer,
          ellenContent, ellenCoordinatorFrag, ellenDay, ellenGeneralContainer, ellenTitle,
          ivEgwMaintenance, progressEgwLesson);
    }
    // getResourceName returns the full "package:id/name" form. For example, if the first four
    // views were found but the title was not, the message ends in ":id/ellenTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
