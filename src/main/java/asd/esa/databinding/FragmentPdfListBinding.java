/*
 * Binds the fragment_pdf_list layout, a ConstraintLayout holding a ProgressBar and a RecyclerView,
 * to final fields. inflate creates the view tree and delegates to bind; bind looks up both
 * children in order and builds the instance only when both are present.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentPdfListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressPdf;

  @NonNull
  public final RecyclerView rvPdfList;

  private FragmentPdfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressPdf, @NonNull RecyclerView rvPdfList) {
    this.rootView = rootView;
    this.progressPdf = progressPdf;
    this.rvPdfList = rvPdfList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the returned view is the layout root that
    // bind expects. The parent only shapes its layout parameters unless attachToParent asks for
    // addView.
    View root = inflater.inflate(R.layout.fragment_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.progress_pdf;
      ProgressBar progressPdf = ViewBindings.findChildViewById(rootView, id);
      if (progressPdf == null) {
        break missingId;
      }

      id = R.id.rv_pdf_list;
      RecyclerView rvPdfList = ViewBindings.findChildViewById(rootView, id);
      if (rvPdfList == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views; the root cast fails with
      // ClassCastException if the layout root is of another type.
      return new FragmentPdfListBinding((ConstraintLayout) rootView, progressPdf, rvPdfList);
    }
    // If progress_pdf is absent, bind stops at the first check, so the RecyclerView is never
    // looked up and the message names progress_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
