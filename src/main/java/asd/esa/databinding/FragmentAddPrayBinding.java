/*
 * Binds the fragment_add_pray layout to typed fields for its save button, card container, two text
 * inputs, progress bar, type spinner and four text labels, all under a ConstraintLayout root.
 * Control always runs inflate, then bind, then the private constructor, or bind alone when the
 * caller already has the view tree. bind looks each child up by id and gives up at the first that
 * is absent. So an instance exists only when all ten views were found and the root is a
 * ConstraintLayout.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentAddPrayBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers pass this view to setContentView or return it from a fragment's
   * view creation.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPraySave;

  @NonNull
  public final CardView cardPrayContainer;

  @NonNull
  public final EditText etPrayMotive;

  @NonNull
  public final EditText etPrayName;

  @NonNull
  public final ProgressBar progressNewPray;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView tvPrayMotiveTitle;

  @NonNull
  public final TextView tvPrayNameTitle;

  @NonNull
  public final TextView tvPrayTypeTitle;

  @NonNull
  public final TextView txtPrayNumber;

  /**
   * All ten arguments have been null-checked by bind before this runs, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private FragmentAddPrayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPraySave,
      @NonNull CardView cardPrayContainer, @NonNull EditText etPrayMotive,
      @NonNull EditText etPrayName, @NonNull ProgressBar progressNewPray,
      @NonNull Spinner spinnerType, @NonNull TextView tvPrayMotiveTitle,
      @NonNull TextView tvPrayNameTitle, @NonNull TextView tvPrayTypeTitle,
      @NonNull TextView txtPrayNumber) {
    this.rootView = rootView;
    this.btnPraySave = btnPraySave;
    this.cardPrayContainer = cardPrayContainer;
    this.etPrayMotive = etPrayMotive;
    this.etPrayName = etPrayName;
    this.progressNewPray = progressNewPray;
    this.spinnerType = spinnerType;
    this.tvPrayMotiveTitle = tvPrayMotiveTitle;
    this.tvPrayNameTitle = tvPrayNameTitle;
    this.tvPrayTypeTitle = tvPrayTypeTitle;
    this.txtPrayNumber = txtPrayNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPrayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent still supplies layout
    // params, and attaching is done below only if requested.
    View root = inflater.inflate(R.layout.fragment_add_pray, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPrayBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Order matters only for error reporting. If both et_pray_motive and spinner_type are
      // absent, et_pray_motive is named, because it is checked first.
      id = R.id.btn_pray_save;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not at the null check.
      Button btnPraySave = ViewBindings.findChildViewById(rootView, id);
      if (btnPraySave == null) {
        break missingId;
      }

      id = R.id.card_pray_container;
      CardView cardPrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPrayContainer == null) {
        break missingId;
      }

      id = R.id.et_pray_motive;
      EditText etPrayMotive = ViewBindings.findChildViewById(rootView, id);
      if (etPrayMotive == null) {
        break missingId;
      }

      id = R.id.et_pray_name;
      EditText etPrayName = ViewBindings.findChildViewById(rootView, id);
      if (etPrayName == null) {
        break missingId;
      }

      id = R.id.progress_new_pray;
      ProgressBar progressNewPray = ViewBindings.findChildViewById(rootView, id);
      if (progressNewPray == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tv_pray_motive_title;
      TextView tvPrayMotiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayMotiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_pray_name_title;
      TextView tvPrayNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_pray_type_title;
      TextView tvPrayTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTypeTitle == null) {
        break missingId;
      }

      id = R.id.txt_pray_number;
      TextView txtPrayNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayNumber == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout. It runs only
      // after all ten children were found, so a wrong root type never produces the missing-view
      // message.
      return new FragmentAddPrayBinding((ConstraintLayout) rootView, btnPraySave, cardPrayContainer,
          etPrayMotive, etPrayName, progressNewPray, spinnerType, tvPrayMotiveTitle,
          tvPrayNameTitle, tvPrayTypeTitle, txtPrayNumber);
    }
    // Reached only through a break. id then holds the last id assigned, which is that of the view
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
