/*
 * Holds typed references to the notes dialog's views. The inflate overloads build the dialog_notes
 * layout and pass its root to bind. bind finds ten child views by id and hands them, with the
 * root, to the private constructor. Callers can also call bind directly on a view that already
 * carries this layout. Every path to an instance goes through bind's null checks, so each public
 * field refers to a view inside the tree that getRoot returns.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogNotesBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, typed as the LinearLayout that bind
   * casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancelar;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TextInputLayout lNameLayout;

  @NonNull
  public final TextInputLayout lNameLayout2;

  @NonNull
  public final Spinner spDay;

  @NonNull
  public final Spinner spNote;

  @NonNull
  public final TextView txtHelp;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the NonNull fields
   * hold for every instance.
   */
  private DialogNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancelar,
      @NonNull ImageView btnSave, @NonNull EditText etNote, @NonNull EditText etTitle,
      @NonNull ImageView imgHelp, @NonNull TextInputLayout lNameLayout,
      @NonNull TextInputLayout lNameLayout2, @NonNull Spinner spDay, @NonNull Spinner spNote,
      @NonNull TextView txtHelp) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnSave = btnSave;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.imgHelp = imgHelp;
    this.lNameLayout = lNameLayout;
    this.lNameLayout2 = lNameLayout2;
    this.spDay = spDay;
    this.spNote = spNote;
    this.txtHelp = txtHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build layout params for the root.
    // Attaching is done by hand just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same lookups as a caller-supplied view, so a layout edit
    // that drops an id fails here at inflate time.
    return bind(root);
  }

  @NonNull
  public static DialogNotesBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and its id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still names the view that
      // failed. If several views are missing, only the first in this order is reported.
      id = R.id.btnCancelar;
      ImageView btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.lNameLayout;
      TextInputLayout lNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lNameLayout == null) {
        break missingId;
      }

      id = R.id.lNameLayout2;
      TextInputLayout lNameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lNameLayout2 == null) {
        break missingId;
      }

      id = R.id.sp_day;
      Spinner spDay = ViewBindings.findChildViewById(rootView, id);
      if (spDay == null) {
        break missingId;
      }

      id = R.id.sp_note;
      Spinner spNote = ViewBindings.findChildViewById(rootView, id);
      if (spNote == null) {
        break missingId;
      }

      id = R.id.txtHelp;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after all ten
      // lookups have succeeded.
      return new DialogNotesBinding((LinearLayout) rootView, btnCancelar, btnSave, etNote, etTitle,
          imgHelp, lNameLayout, lNameLayout2, spDay, spNote, txtHelp);
    }
    // For example, if etNote is absent while btnCancelar and btnSave were found, id still holds
    // R.id.etNote, and the message ends with that resource's name, of the form package:id/etNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
