/*
 * Binds the item_comentario layout to typed fields. The layout has a CardView root with two
 * ImageViews and two TextViews. inflate expands the layout and passes its root to bind. bind
 * exposes the root a second time as cardNote, then resolves four child ids in order. The first id
 * it cannot find makes bind throw a NullPointerException carrying that id's resource name.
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

public final class ItemComentarioBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it from the root itself rather than from a lookup by id.
   */
  @NonNull
  public final CardView cardNote;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView txtCommentIdea;

  @NonNull
  public final TextView txtCommentTitle;

  private ItemComentarioBinding(@NonNull CardView rootView, @NonNull CardView cardNote,
      @NonNull ImageView imgType, @NonNull ImageView ivOptions, @NonNull TextView txtCommentIdea,
      @NonNull TextView txtCommentTitle) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.imgType = imgType;
    this.ivOptions = ivOptions;
    this.txtCommentIdea = txtCommentIdea;
    this.txtCommentTitle = txtCommentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComentarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComentarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachment is decided by the flag.
    View root = inflater.inflate(R.layout.item_comentario, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComentarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before id is first set, which is fine because no break can occur until a
      // lookup has assigned id; a root that is not a CardView throws ClassCastException here.
      CardView cardNote = (CardView) rootView;

      // From here on id tracks the lookup in progress, so a break reports the view that is
      // missing; if imgType resolves but ivOptions does not, the message names ivOptions.
      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.txt_comment_idea;
      TextView txtCommentIdea = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentIdea == null) {
        break missingId;
      }

      id = R.id.txt_comment_title;
      TextView txtCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the two ImageViews and the two TextViews could
      // each be swapped and still compile, so this order matters.
      return new ItemComentarioBinding((CardView) rootView, cardNote, imgType, ivOptions,
          txtCommentIdea, txtCommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
