/*
 * Binds the activity_coritos layout, whose root is a CoordinatorLayout holding a floating action
 * button, a scroll view and three text views. Both inflate overloads inflate the layout and send
 * its root to bind. bind finds the five children by id and throws, naming the first one missing,
 * so a returned instance has every field set.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCoritosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabCoritos;

  @NonNull
  public final TextView nameCorito;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView textCorito;

  @NonNull
  public final TextView textNote;

  private ActivityCoritosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabCoritos, @NonNull TextView nameCorito,
      @NonNull ScrollView scrollView3, @NonNull TextView textCorito, @NonNull TextView textNote) {
    this.rootView = rootView;
    this.fabCoritos = fabCoritos;
    this.nameCorito = nameCorito;
    this.scrollView3 = scrollView3;
    this.textCorito = textCorito;
    this.textNote = textNote;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters because attachToRoot is false. Attaching is left
    // to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoritosBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found. For example, with fabCoritos and nameCorito present but scrollView3 absent, the
    // message is built from R.id.scrollView3, and textCorito and textNote are never looked up.
    missingId: {
      id = R.id.fabCoritos;
      FloatingActionButton fabCoritos = ViewBindings.findChildViewById(rootView, id);
      if (fabCoritos == null) {
        break missingId;
      }

      id = R.id.nameCorito;
      TextView nameCorito = ViewBindings.findChildViewById(rootView, id);
      if (nameCorito == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.textCorito;
      TextView textCorito = ViewBindings.findChildViewById(rootView, id);
      if (textCorito == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException only when every child exists.
      return new ActivityCoritosBinding((CoordinatorLayout) rootView, fabCoritos, nameCorito,
          scrollView3, textCorito, textNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
