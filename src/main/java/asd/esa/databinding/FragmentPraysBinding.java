/*
 * Exposes the views of the fragment_prays layout as final typed fields: a placeholder
 * LinearLayout, a ProgressBar, a RecyclerView, a MaterialButton and a TextView. The
 * constraintLayout field refers to the root itself. inflate builds the tree and calls bind, and
 * bind resolves the five children in a fixed order before calling the private constructor. getRoot
 * and constraintLayout therefore return the same object.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentPraysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, because bind assigns it from the root instead of
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout prayPlaceHolder;

  @NonNull
  public final ProgressBar progressBarPray;

  @NonNull
  public final RecyclerView rvPray;

  @NonNull
  public final MaterialButton tvDonateAction;

  @NonNull
  public final TextView txtVersiculo;

  private FragmentPraysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout prayPlaceHolder,
      @NonNull ProgressBar progressBarPray, @NonNull RecyclerView rvPray,
      @NonNull MaterialButton tvDonateAction, @NonNull TextView txtVersiculo) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.prayPlaceHolder = prayPlaceHolder;
    this.progressBarPray = progressBarPray;
    this.rvPray = rvPray;
    this.tvDonateAction = tvDonateAction;
    this.txtVersiculo = txtVersiculo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPraysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPraysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which is the view bind must receive. Attaching, when requested, is done separately
    // with addView.
    View root = inflater.inflate(R.layout.fragment_prays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPraysBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The root cast happens before any lookup. A non-ConstraintLayout root therefore throws
      // ClassCastException at once, instead of a missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.pray_place_holder;
      LinearLayout prayPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (prayPlaceHolder == null) {
        break missingId;
      }

      id = R.id.progressBar_pray;
      ProgressBar progressBarPray = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPray == null) {
        break missingId;
      }

      id = R.id.rvPray;
      RecyclerView rvPray = ViewBindings.findChildViewById(rootView, id);
      if (rvPray == null) {
        break missingId;
      }

      id = R.id.tv_donate_action;
      // Despite its prefix, this field is declared as a MaterialButton, so the layout's
      // tv_donate_action must be that class or a subclass.
      MaterialButton tvDonateAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDonateAction == null) {
        break missingId;
      }

      id = R.id.txtVersiculo;
      TextView txtVersiculo = ViewBindings.findChildViewById(rootView, id);
      if (txtVersiculo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constraintLayout. Changing one cast
      // without the other would leave the two fields pointing at different types.
      return new FragmentPraysBinding((ConstraintLayout) rootView, constraintLayout,
          prayPlaceHolder, progressBarPray, rvPray, tvDonateAction, txtVersiculo);
    }
    // Five lookups precede this point. For example, if rvPray is absent, the placeholder and
    // progress bar have already been found, and the message names rvPray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
