/*
 * Holds typed references to the views of the activity_change_language layout: a ConstraintLayout
 * root, an update button, a progress bar, and for each of two languages a row, a selection image
 * and a label. Both inflate overloads end in bind. bind looks up all nine children in field order
 * and builds the instance only when every one is found, so each public field is non-null once
 * construction succeeds.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ProgressBar chooseLanguageProgress;

  @NonNull
  public final ImageView imgSelectEN;

  @NonNull
  public final ImageView imgSelectES;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llSpanish;

  @NonNull
  public final TextView txtChooseLanguage;

  @NonNull
  public final TextView txtEN;

  @NonNull
  public final TextView txtES;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * null-checked every argument.
   */
  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull ProgressBar chooseLanguageProgress,
      @NonNull ImageView imgSelectEN, @NonNull ImageView imgSelectES,
      @NonNull LinearLayout llEnglish, @NonNull LinearLayout llSpanish,
      @NonNull TextView txtChooseLanguage, @NonNull TextView txtEN, @NonNull TextView txtES) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.chooseLanguageProgress = chooseLanguageProgress;
    this.imgSelectEN = imgSelectEN;
    this.imgSelectES = imgSelectES;
    this.llEnglish = llEnglish;
    this.llSpanish = llSpanish;
    this.txtChooseLanguage = txtChooseLanguage;
    this.txtEN = txtEN;
    this.txtES = txtES;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters.
    // Attaching happens through the addView below, which means attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this labeled block leaves id
    // naming the first view not found, and later lookups are skipped. For example, with btnUpdate
    // present but chooseLanguageProgress absent, the block exits with id equal to
    // R.id.chooseLanguageProgress.
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById returns the view cast to the variable's type, so a view under this id
      // with a class other than Button throws ClassCastException here instead of taking the
      // missing-id path.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.chooseLanguageProgress;
      ProgressBar chooseLanguageProgress = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageProgress == null) {
        break missingId;
      }

      id = R.id.imgSelectEN;
      ImageView imgSelectEN = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectEN == null) {
        break missingId;
      }

      id = R.id.imgSelectES;
      ImageView imgSelectES = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectES == null) {
        break missingId;
      }

      id = R.id.llEnglish;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      id = R.id.llSpanish;
      LinearLayout llSpanish = ViewBindings.findChildViewById(rootView, id);
      if (llSpanish == null) {
        break missingId;
      }

      id = R.id.txtChooseLanguage;
      TextView txtChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseLanguage == null) {
        break missingId;
      }

      id = R.id.txtEN;
      TextView txtEN = ViewBindings.findChildViewById(rootView, id);
      if (txtEN == null) {
        break missingId;
      }

      id = R.id.txtES;
      TextView txtES = ViewBindings.findChildViewById(rootView, id);
      if (txtES == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException only at this point.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, btnUpdate,
          chooseLanguageProgress, imgSelectEN, imgSelectES, llEnglish, llSpanish, txtChooseLanguage,
          txtEN, txtES);
    }
    // This line is reached only through a break. getResourceName turns the stored id into its full
    // resource name, which in the example above ends in id/chooseLanguageProgress, rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
