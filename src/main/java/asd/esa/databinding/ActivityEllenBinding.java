/*
 * Binds the activity_ellen layout, whose root is a CoordinatorLayout, to typed fields for its app
 * bar, tab bar, ViewPager, floating action menu, three floating buttons and a progress bar.
 * Callers reach it through inflate, which builds the view tree and forwards it to bind, or call
 * bind directly on a tree they already hold. bind resolves all eight children in a fixed order and
 * only then constructs the object, so a returned binding never has a null field.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import asd.esa.R;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEllenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ellenLayoutBar;

  @NonNull
  public final TabLayout ellenTabBar;

  @NonNull
  public final ViewPager ellenViewPager;

  @NonNull
  public final FloatingActionButton fabMarkEgw;

  @NonNull
  public final FloatingActionsMenu fabMenuEgw;

  @NonNull
  public final FloatingActionButton fabSettingsEgw;

  @NonNull
  public final FloatingActionButton fabShareEllen;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes out of bind after all eight lookups succeeded.
   */
  private ActivityEllenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ellenLayoutBar, @NonNull TabLayout ellenTabBar,
      @NonNull ViewPager ellenViewPager, @NonNull FloatingActionButton fabMarkEgw,
      @NonNull FloatingActionsMenu fabMenuEgw, @NonNull FloatingActionButton fabSettingsEgw,
      @NonNull FloatingActionButton fabShareEllen, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ellenLayoutBar = ellenLayoutBar;
    this.ellenTabBar = ellenTabBar;
    this.ellenViewPager = ellenViewPager;
    this.fabMarkEgw = fabMarkEgw;
    this.fabMenuEgw = fabMenuEgw;
    this.fabSettingsEgw = fabSettingsEgw;
    this.fabShareEllen = fabShareEllen;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEllenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-derived layout params are generated for the root
    // and it is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEllenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attaching under this method's
    // control; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ellen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEllenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the first view not found; if
    // ellenTabBar and progressBar were both missing, the search stops at ellenTabBar and that is
    // the ID reported.
    missingId: {
      id = R.id.ellenLayoutBar;
      AppBarLayout ellenLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (ellenLayoutBar == null) {
        break missingId;
      }

      id = R.id.ellenTabBar;
      TabLayout ellenTabBar = ViewBindings.findChildViewById(rootView, id);
      if (ellenTabBar == null) {
        break missingId;
      }

      id = R.id.ellenViewPager;
      ViewPager ellenViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ellenViewPager == null) {
        break missingId;
      }

      id = R.id.fab_mark_egw;
      FloatingActionButton fabMarkEgw = ViewBindings.findChildViewById(rootView, id);
      if (fabMarkEgw == null) {
        break missingId;
      }

      id = R.id.fab_menu_egw;
      FloatingActionsMenu fabMenuEgw = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuEgw == null) {
        break missingId;
      }

      id = R.id.fab_settings_egw;
      FloatingActionButton fabSettingsEgw = ViewBindings.findChildViewById(rootView, id);
      if (fabSettingsEgw == null) {
        break missingId;
      }

      id = R.id.fab_share_ellen;
      FloatingActionButton fabShareEllen = ViewBindings.findChildViewById(rootView, id);
      if (fabShareEllen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityEllenBinding((CoordinatorLayout) rootView, ellenLayoutBar, ellenTabBar,
          ellenViewPager, fabMarkEgw, fabMenuEgw, fabSettingsEgw, fabShareEllen, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
