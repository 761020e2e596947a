/*
 * Gives typed access to the item_sku card: a LinearLayout container and four texts for
 * description, plan type, price and title. Control runs from inflate to bind to the private
 * constructor. bind resolves the five children in order and returns a holder only when all are
 * present; otherwise the shared throw after the labelled block reports the first missing id.
 * Lookups happen once, at bind time, so later field reads cost nothing and cannot fail for a
 * missing view.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemSkuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvSkuContainer;

  /**
   * Here the container is a LinearLayout, while ItemQuestionBinding declares a field of the same
   * name as a ConstraintLayout; each holder types it by its own layout.
   */
  @NonNull
  public final LinearLayout lnSkuItemContainer;

  @NonNull
  public final TextView tvSkuDescription;

  @NonNull
  public final TextView tvSkuPlanType;

  @NonNull
  public final TextView tvSkuPrice;

  @NonNull
  public final TextView tvSkuTitle;

  private ItemSkuBinding(@NonNull CardView rootView, @NonNull CardView cvSkuContainer,
      @NonNull LinearLayout lnSkuItemContainer, @NonNull TextView tvSkuDescription,
      @NonNull TextView tvSkuPlanType, @NonNull TextView tvSkuPrice, @NonNull TextView tvSkuTitle) {
    this.rootView = rootView;
    this.cvSkuContainer = cvSkuContainer;
    this.lnSkuItemContainer = lnSkuItemContainer;
    this.tvSkuDescription = tvSkuDescription;
    this.tvSkuPlanType = tvSkuPlanType;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_* attributes into layout
    // params, so callers that know the eventual parent should prefer the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every break inside this block skips the return and lands on the throw below, with id holding
    // the failing lookup. For example, if only tv_sku_price is absent, the first three lookups
    // succeed, id becomes R.id.tv_sku_price, and that name appears in the message.
    missingId: {
      CardView cvSkuContainer = (CardView) rootView;

      id = R.id.ln_sku_item_container;
      LinearLayout lnSkuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnSkuItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_sku_description;
      TextView tvSkuDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDescription == null) {
        break missingId;
      }

      id = R.id.tv_sku_plan_type;
      TextView tvSkuPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPlanType == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_title;
      TextView tvSkuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuTitle == null) {
        break missingId;
      }

      return new ItemSkuBinding((CardView) rootView, cvSkuContainer, lnSkuItemContainer,
          tvSkuDescription, tvSkuPlanType, tvSkuPrice, tvSkuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
