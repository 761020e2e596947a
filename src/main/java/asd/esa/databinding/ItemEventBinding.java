/*
 * Binds the item_event layout to typed fields. The layout has a CardView root holding a
 * SliderLayout and three TextViews. inflate expands the layout and passes its root to bind. bind
 * takes the root itself as cardView, then resolves four child ids in order, throwing a
 * NullPointerException named after the first id it cannot find. Callers fill the slider and texts
 * through the public fields.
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

import com.glide.slider.library.SliderLayout;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Typed as the slider library's SliderLayout; bind casts the looked-up view to this class on
   * assignment.
   */
  @NonNull
  public final SliderLayout imgEvento;

  @NonNull
  public final TextView txtEventoFecha;

  @NonNull
  public final TextView txtEventoLugar;

  @NonNull
  public final TextView txtEventoTitle;

  private ItemEventBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SliderLayout imgEvento, @NonNull TextView txtEventoFecha,
      @NonNull TextView txtEventoLugar, @NonNull TextView txtEventoTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgEvento = imgEvento;
    this.txtEventoFecha = txtEventoFecha;
    this.txtEventoLugar = txtEventoLugar;
    this.txtEventoTitle = txtEventoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only drives layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    // parent must be non-null when this flag is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is ever set; this is allowed because every break comes after a
      // lookup has assigned id. A root that is not a CardView throws ClassCastException.
      CardView cardView = (CardView) rootView;

      // Each lookup first stores its id, so a break reports the exact missing view; with imgEvento
      // present but txtEventoFecha absent, the message names txtEventoFecha.
      id = R.id.imgEvento;
      SliderLayout imgEvento = ViewBindings.findChildViewById(rootView, id);
      if (imgEvento == null) {
        break missingId;
      }

      id = R.id.txtEventoFecha;
      TextView txtEventoFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoFecha == null) {
        break missingId;
      }

      id = R.id.txtEventoLugar;
      TextView txtEventoLugar = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoLugar == null) {
        break missingId;
      }

      id = R.id.txtEventoTitle;
      TextView txtEventoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoTitle == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so their order here must match the constructor
      // or they would silently bind to the wrong fields.
      return new ItemEventBinding((CardView) rootView, cardView, imgEvento, txtEventoFecha,
          txtEventoLugar, txtEventoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
