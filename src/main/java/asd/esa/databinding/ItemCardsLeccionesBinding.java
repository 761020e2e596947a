/*
 * Binds the item_cards_lecciones layout to typed fields. The layout has a CardView root holding a
 * refresh icon, a square cover image and five TextViews. inflate expands the layout and passes its
 * root to bind. bind resolves seven child ids in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException with that id's resource name. The root is exposed twice,
 * through getRoot and as cardViewLesson, and both refer to the same CardView.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.SquareImageview;

public final class ItemCardsLeccionesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child by id.
   */
  @NonNull
  public final CardView cardViewLesson;

  @NonNull
  public final SquareImageview ivLessonCardCover;

  @NonNull
  public final TextView textCounter;

  @NonNull
  public final TextView textEllen;

  @NonNull
  public final TextView textNumLeccion;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewVersion;

  private ItemCardsLeccionesBinding(@NonNull CardView rootView, @NonNull ImageView btnRefresh,
      @NonNull CardView cardViewLesson, @NonNull SquareImageview ivLessonCardCover,
      @NonNull TextView textCounter, @NonNull TextView textEllen, @NonNull TextView textNumLeccion,
      @NonNull TextView textViewName, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cardViewLesson = cardViewLesson;
    this.ivLessonCardCover = ivLessonCardCover;
    this.textCounter = textCounter;
    this.textEllen = textEllen;
    this.textNumLeccion = textNumLeccion;
    this.textViewName = textViewName;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardsLeccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsLeccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; whether it is attached is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.item_cards_lecciones, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsLeccionesBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view; if text_counter is absent, the error names text_counter and no later id is checked.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // No lookup is done for cardViewLesson; the root is cast to CardView, which throws
      // ClassCastException if the layout root is some other view type.
      CardView cardViewLesson = (CardView) rootView;

      id = R.id.iv_lesson_card_cover;
      // The result is cast to SquareImageview on assignment, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-view error.
      SquareImageview ivLessonCardCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLessonCardCover == null) {
        break missingId;
      }

      id = R.id.text_counter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.textEllen;
      TextView textEllen = ViewBindings.findChildViewById(rootView, id);
      if (textEllen == null) {
        break missingId;
      }

      id = R.id.textNumLeccion;
      TextView textNumLeccion = ViewBindings.findChildViewById(rootView, id);
      if (textNumLeccion == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the last five are all TextView,
      // so swapping two of them would still compile but bind the wrong views.
      return new ItemCardsLeccionesBinding((CardView) rootView, btnRefresh, cardViewLesson,
          ivLessonCardCover, textCounter, textEllen, textNumLeccion, textViewName, textViewVersion);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
