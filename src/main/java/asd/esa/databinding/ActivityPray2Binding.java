/*
 * Wraps the inflated prayer-screen layout in typed fields. Both inflate variants build the view
 * tree, attach it to a parent only when asked, and pass the root to bind. bind looks up each
 * required child by id and either returns an instance with every field set or throws. Fields are
 * final and set once in the private constructor, so an instance exists only when all four views
 * were found. Callers use getRoot as the content view and the public fields to reach the children.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.activity_pray2: toolbar with its help button, the two tabs and the container the
 * prayer fragments are placed in.
 */
public final class ActivityPray2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnPrayHelp;

  @NonNull
  public final FrameLayout prayContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarPray;

  private ActivityPray2Binding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnPrayHelp,
      @NonNull FrameLayout prayContainer, @NonNull TabLayout tabs, @NonNull Toolbar toolbarPray) {
    this.rootView = rootView;
    this.btnPrayHelp = btnPrayHelp;
    this.prayContainer = prayContainer;
    this.tabs = tabs;
    this.toolbarPray = toolbarPray;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPray2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPray2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the add is done explicitly below;
    // attachToParent true therefore needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_pray2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPray2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.btn_pray_help;
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // first one: btn_pray_help, then pray_container, tabs and toolbar_pray.
      ImageView btnPrayHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayHelp == null) {
        break missingId;
      }

      id = R.id.pray_container;
      FrameLayout prayContainer = ViewBindings.findChildViewById(rootView, id);
      if (prayContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_pray;
      Toolbar toolbarPray = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPray == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child is found, so a root of
      // another type throws ClassCastException instead of a missing-view error.
      return new ActivityPray2Binding((CoordinatorLayout) rootView, btnPrayHelp, prayContainer,
          tabs, toolbarPray);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
