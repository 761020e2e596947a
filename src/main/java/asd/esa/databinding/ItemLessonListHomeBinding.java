/*
 * Binds the item_lesson_list_home layout, a CardView root with four text views for counter, date,
 * lesson number and lesson title. Both inflate overloads end in bind, which casts the root, looks
 * up each text view by ID and passes them to the private constructor. The root is stored twice, as
 * rootView and as cardViewLesson, and a missing text view aborts binding with an exception naming
 * its ID.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemLessonListHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewLesson;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLessonNumber;

  @NonNull
  public final TextView tvLessonTitle;

  private ItemLessonListHomeBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewLesson, @NonNull TextView tvCounter, @NonNull TextView tvDate,
      @NonNull TextView tvLessonNumber, @NonNull TextView tvLessonTitle) {
    this.rootView = rootView;
    this.cardViewLesson = cardViewLesson;
    this.tvCounter = tvCounter;
    this.tvDate = tvDate;
    this.tvLessonNumber = tvLessonNumber;
    this.tvLessonTitle = tvLessonTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new CardView itself; attaching happens below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_lesson_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonListHomeBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its ID for the error below.
    CardView cardViewLesson = (CardView) rootView;

    // The cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than a missing-ID error.
    int id;
    // Lookups run in the order tvCounter, tvDate, tvLessonNumber, tvLessonTitle; if tvDate and
    // tvLessonTitle are both absent, the break at tvDate fires first and only tvDate is named.
    missingId: {
      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLessonNumber;
      TextView tvLessonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNumber == null) {
        break missingId;
      }

      id = R.id.tvLessonTitle;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      return new ItemLessonListHomeBinding((CardView) rootView, cardViewLesson, tvCounter, tvDate,
          tvLessonNumber, tvLessonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
