/*
 * Binds the evento_activity layout, whose root is a CoordinatorLayout, to typed fields for its app
 * bar, info icon, RecyclerView and toolbar. inflate builds the layout and routes it through bind.
 * bind checks all four child views before it constructs the binding, so any instance it returns
 * has every field set.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.appbar.AppBarLayout;

public final class EventoActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView infoEvent;

  @NonNull
  public final RecyclerView recyclerEvento;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that every instance comes from bind, with its four lookups already checked.
   */
  private EventoActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView infoEvent,
      @NonNull RecyclerView recyclerEvento, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.infoEvent = infoEvent;
    this.recyclerEvento = recyclerEvento;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to by hand just below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.evento_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventoActivityBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in the order appbarlayout, info_event, recycler_evento, toolbar. The first one
      // that returns null is the one the exception names.
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.info_event;
      ImageView infoEvent = ViewBindings.findChildViewById(rootView, id);
      if (infoEvent == null) {
        break missingId;
      }

      id = R.id.recycler_evento;
      RecyclerView recyclerEvento = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvento == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout or this cast fails, even though all four children
      // were found.
      return new EventoActivityBinding((CoordinatorLayout) rootView, appbarlayout, infoEvent,
          recyclerEvento, toolbar);
    }
    // The resource name, not the raw integer id, goes into the message, so a missing toolbar reads
    // as its id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
