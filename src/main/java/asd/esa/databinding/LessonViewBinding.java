/*
 * Holds typed references to the lesson screen's views: share, highlight and donate controls, a
 * studied checkbox, the lesson day's title, date, verse and body text inside a NestedScrollView,
 * and a prayer card with its name, motive, counter, label and an image. inflate builds the tree
 * from lesson_view and passes the root to bind. bind resolves eighteen children one by one and
 * throws at the first one that is absent. Unlike the card holders, the root here is a
 * ConstraintLayout and is not itself exposed as a named field; it is reachable only through
 * getRoot.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.NoScrollTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LessonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final CardView cardPray;

  @NonNull
  public final CheckBox cbLessonDayStudied;

  @NonNull
  public final FloatingActionButton fabHighlight;

  @NonNull
  public final ImageView ivPrayed;

  @NonNull
  public final LinearLayout llAllLesson;

  @NonNull
  public final TextView prayCounter;

  @NonNull
  public final TextView prayLabel;

  @NonNull
  public final NestedScrollView scrollLesson;

  @NonNull
  public final TextView tvLessonDayDate;

  @NonNull
  public final NoScrollTextView tvLessonDayText;

  @NonNull
  public final TextView tvLessonDayTitle;

  @NonNull
  public final TextView tvLessonDayVerse;

  /**
   * bind requires a MaterialButton, or a subclass of it, at tv_lesson_donate_action, since the
   * lookup result is assigned to this type.
   */
  @NonNull
  public final MaterialButton tvLessonDonateAction;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvPrayForInfo;

  @NonNull
  public final TextView tvPrayMotive;

  @NonNull
  public final TextView tvPrayName;

  private LessonViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnShare,
      @NonNull CardView cardPray, @NonNull CheckBox cbLessonDayStudied,
      @NonNull FloatingActionButton fabHighlight, @NonNull ImageView ivPrayed,
      @NonNull LinearLayout llAllLesson, @NonNull TextView prayCounter,
      @NonNull TextView prayLabel, @NonNull NestedScrollView scrollLesson,
      @NonNull TextView tvLessonDayDate, @NonNull NoScrollTextView tvLessonDayText,
      @NonNull TextView tvLessonDayTitle, @NonNull TextView tvLessonDayVerse,
      @NonNull MaterialButton tvLessonDonateAction, @NonNull TextView tvLessonTitle,
      @NonNull TextView tvPrayForInfo, @NonNull TextView tvPrayMotive,
      @NonNull TextView tvPrayName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cardPray = cardPray;
    this.cbLessonDayStudied = cbLessonDayStudied;
    this.fabHighlight = fabHighlight;
    this.ivPrayed = ivPrayed;
    this.llAllLesson = llAllLesson;
    this.prayCounter = prayCounter;
    this.prayLabel = prayLabel;
    this.scrollLesson = scrollLesson;
    this.tvLessonDayDate = tvLessonDayDate;
    this.tvLessonDayText = tvLessonDayText;
    this.tvLessonDayTitle = tvLessonDayTitle;
    this.tvLessonDayVerse = tvLessonDayVerse;
    this.tvLessonDonateAction = tvLessonDonateAction;
    this.tvLessonTitle = tvLessonTitle;
    this.tvPrayForInfo = tvPrayForInfo;
    this.tvPrayMotive = tvPrayMotive;
    this.tvPrayName = tvPrayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ConstraintLayout root without attaching it;
    // attaching is done manually below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.lesson_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // No cast of the root happens before this lookup, unlike in the card holders; the children
      // are checked first and the ConstraintLayout cast runs only at the end.
      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_pray;
      CardView cardPray = ViewBindings.findChildViewById(rootView, id);
      if (cardPray == null) {
        break missingId;
      }

      id = R.id.cb_lesson_day_studied;
      CheckBox cbLessonDayStudied = ViewBindings.findChildViewById(rootView, id);
      if (cbLessonDayStudied == null) {
        break missingId;
      }

      id = R.id.fab_highlight;
      FloatingActionButton fabHighlight = ViewBindings.findChildViewById(rootView, id);
      if (fabHighlight == null) {
        break missingId;
      }

      // The ids mix camelCase (ivPrayed, prayCounter, tvPrayForInfo) with snake_case, and each
      // R.id field must match the layout id exactly, so renaming one side alone makes this lookup
      // fail.
      id = R.id.ivPrayed;
      ImageView ivPrayed = ViewBindings.findChildViewById(rootView, id);
      if (ivPrayed == null) {
        break missingId;
      }

      id = R.id.ll_all_lesson;
      LinearLayout llAllLesson = ViewBindings.findChildViewById(rootView, id);
      if (llAllLesson == null) {
        break missingId;
      }

      id = R.id.prayCounter;
      TextView prayCounter = ViewBindings.findChildViewById(rootView, id);
      if (prayCounter == null) {
        break missingId;
      }

      id = R.id.pray_label;
      TextView prayLabel = ViewBindings.findChildViewById(rootView, id);
      if (prayLabel == null) {
        break missingId;
      }

      // findChildViewById searches through the root's descendants, so children nested inside the
      // scroll view or the card are found no matter how deep they sit.
      id = R.id.scroll_lesson;
      NestedScrollView scrollLesson = ViewBindings.findChildViewById(rootView, id);
      if (scrollLesson == null) {
        break missingId;
      }

      id = R.id.tv_lesson_day_date;
      TextView tvLessonDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDayDate == null) {
        break missingId;
      }

      id = R.id.tv_lesson_day_text;
      // findChildViewById returns whatever view carries this id, and the assignment casts it, so a
      // view of another class here fails with ClassCastException rather than the missing-view
      // error.
      NoScrollTextView tvLessonDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDayText == null) {
        break missingId;
      }

      id = R.id.tv_lesson_day_title;
      TextView tvLessonDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_lesson_day_verse;
      TextView tvLessonDayVerse = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDayVerse == null) {
        break missingId;
      }

      id = R.id.tv_lesson_donate_action;
      MaterialButton tvLessonDonateAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDonateAction == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tvPrayForInfo;
      TextView tvPrayForInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayForInfo == null) {
        break missingId;
      }

      id = R.id.tv_pray_motive;
      TextView tvPrayMotive = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayMotive == null) {
        break missingId;
      }

      id = R.id.tv_pray_name;
      TextView tvPrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException after every child has been found.
      return new LessonViewBinding((ConstraintLayout) rootView, btnShare, cardPray,
          cbLessonDayStudied, fabHighlight, ivPrayed, llAllLesson, prayCounter, prayLabel,
          scrollLesson, tvLessonDayDate, tvLessonDayText, tvLessonDayTitle, tvLessonDayVerse,
          tvLessonDonateAction, tvLessonTitle, tvPrayForInfo, tvPrayMotive, tvPrayName);
    }
    // Example: if only tv_pray_name is absent, seventeen lookups succeed, id ends at
    // R.id.tv_pray_name, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
