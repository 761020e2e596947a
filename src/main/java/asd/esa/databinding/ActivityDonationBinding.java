/*
 * Gives typed access to the views of the activity_donation layout: a button and a RecyclerView
 * under a NestedScrollView root. The inflate overloads build the tree and hand it to bind, which
 * looks up each required child by ID and throws with the missing ID's resource name if one is
 * absent.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAds;

  @NonNull
  public final RecyclerView rvSku;

  private ActivityDonationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAds, @NonNull RecyclerView rvSku) {
    this.rootView = rootView;
    this.btnAds = btnAds;
    this.rvSku = rvSku;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only supplies layout params; the root is added
    // by hand below, which means a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // absent view; with btnAds found and rv_sku absent, the message reports rv_sku.
    missingId: {
      id = R.id.btnAds;
      MaterialButton btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      return new ActivityDonationBinding((NestedScrollView) rootView, btnAds, rvSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
