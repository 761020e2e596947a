/*
 * Wraps the item_question layout, a CardView whose image, inner ConstraintLayout and description
 * text are exposed as final fields, so callers do not have to repeat lookups. Either inflate
 * overload builds the view tree and hands it to bind, which resolves each required child and then
 * either builds the holder or throws naming the first absent id. bind can also be called directly
 * on a view inflated elsewhere. The fields never change after construction, so they stay tied to
 * one root for the holder's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvQuestionContainer;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ConstraintLayout lnSkuItemContainer;

  @NonNull
  public final TextView tvQuestionDescription;

  private ItemQuestionBinding(@NonNull CardView rootView, @NonNull CardView cvQuestionContainer,
      @NonNull ImageView ivQuestion, @NonNull ConstraintLayout lnSkuItemContainer,
      @NonNull TextView tvQuestionDescription) {
    this.rootView = rootView;
    this.cvQuestionContainer = cvQuestionContainer;
    this.ivQuestion = ivQuestion;
    this.lnSkuItemContainer = lnSkuItemContainer;
    this.tvQuestionDescription = tvQuestionDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than a missing-view error.
      CardView cvQuestionContainer = (CardView) rootView;

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ln_sku_item_container;
      ConstraintLayout lnSkuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnSkuItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_question_description;
      TextView tvQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDescription == null) {
        break missingId;
      }

      return new ItemQuestionBinding((CardView) rootView, cvQuestionContainer, ivQuestion,
          lnSkuItemContainer, tvQuestionDescription);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing image shows up as
    // something ending in id/iv_question instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
