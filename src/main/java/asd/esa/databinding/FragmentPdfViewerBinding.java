/*
 * Maps the fragment_pdf_viewer layout onto typed fields: an ImageButton, a PDFView from the
 * com.pdfview library and a ProgressBar, all under a ConstraintLayout root. inflate produces the
 * view tree and passes it to bind, which is the only place the private constructor is called. All
 * fields are final, so the instance reflects the views present at bind time.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.pdfview.PDFView;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as the library's own PDFView, so the layout must declare that exact class or a subclass
   * for the lookup to match.
   */
  @NonNull
  public final PDFView pdfViewer;

  @NonNull
  public final ProgressBar progressPdfViewer;

  private FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull PDFView pdfViewer,
      @NonNull ProgressBar progressPdfViewer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pdfViewer = pdfViewer;
    this.progressPdfViewer = progressPdfViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the layout root instead of the parent, which
    // bind needs. The manual addView then performs the attach only when asked.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pdfViewer;
      // Checks run close button, PDF view, progress bar. When several views are missing, only the
      // earliest in that order is reported.
      PDFView pdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewer == null) {
        break missingId;
      }

      id = R.id.progress_pdf_viewer;
      ProgressBar progressPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (progressPdfViewer == null) {
        break missingId;
      }

      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, btnClose, pdfViewer,
          progressPdfViewer);
    }
    // The numeric id left in id is resolved to its resource name, so the exception message
    // identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
