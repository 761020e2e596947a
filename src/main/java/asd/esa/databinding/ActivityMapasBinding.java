/*
 * Binds the activity_mapas layout, a LinearLayout root, to typed fields for an AppBarLayout, an
 * ImageView, a Spinner and a Toolbar. inflate creates the tree and forwards it to bind, which
 * resolves those four children by ID in declaration order. The first absent one ends the search
 * and its resource name goes into a NullPointerException; only when all four exist is the binding
 * built.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMapasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner spIglesias;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityMapasBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView imageView,
      @NonNull Spinner spIglesias, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.imageView = imageView;
    this.spIglesias = spIglesias;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mapas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.spIglesias;
      Spinner spIglesias = ViewBindings.findChildViewById(rootView, id);
      if (spIglesias == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Example: with the first three views present and toolbar absent, id is R.id.toolbar when
      // the break runs, so the message names toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMapasBinding((LinearLayout) rootView, appbarlayout, imageView, spIglesias,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
