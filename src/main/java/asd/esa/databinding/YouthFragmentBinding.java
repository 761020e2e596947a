/*
 * Holds typed references to the youth meditation screen: a list inside a pull-to-refresh
 * container, a maintenance image, a text view and a progress bar. inflate builds the layout and
 * optionally attaches it, and both inflate variants end in bind, which looks up all five children
 * by id. An instance exists only when every lookup succeeded, so screen code can use the fields
 * without null checks. Otherwise bind throws, naming the first id that was not found.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

/**
 * Views of R.layout.youth_fragment: the meditation list inside its pull-to-refresh container, the
 * maintenance image and message, and the progress indicator.
 */
public final class YouthFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMaintenance;

  @NonNull
  public final ProgressBar progressMeditation;

  @NonNull
  public final RecyclerView rvYouthMeditations;

  @NonNull
  public final SwipeRefreshLayout srDailyDevotionalRefresh;

  @NonNull
  public final TextView tvDailyDevotionalNoInternet;

  private YouthFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMaintenance,
      @NonNull ProgressBar progressMeditation, @NonNull RecyclerView rvYouthMeditations,
      @NonNull SwipeRefreshLayout srDailyDevotionalRefresh,
      @NonNull TextView tvDailyDevotionalNoInternet) {
    this.rootView = rootView;
    this.ivMaintenance = ivMaintenance;
    this.progressMeditation = progressMeditation;
    this.rvYouthMeditations = rvYouthMeditations;
    this.srDailyDevotionalRefresh = srDailyDevotionalRefresh;
    this.tvDailyDevotionalNoInternet = tvDailyDevotionalNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the inflated root gets no
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.youth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: iv_maintenance, progress_meditation, rv_youth_meditations,
      // sr_daily_devotional_refresh, then tv_daily_devotional_no_internet. The first one absent is
      // the one the exception reports.
      id = R.id.iv_maintenance;
      ImageView ivMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenance == null) {
        break missingId;
      }

      id = R.id.progress_meditation;
      ProgressBar progressMeditation = ViewBindings.findChildViewById(rootView, id);
      if (progressMeditation == null) {
        break missingId;
      }

      id = R.id.rv_youth_meditations;
      // findChildViewById searches below each direct child of the root, so the list resolves even
      // though it is nested inside the refresh container.
      RecyclerView rvYouthMeditations = ViewBindings.findChildViewById(rootView, id);
      if (rvYouthMeditations == null) {
        break missingId;
      }

      id = R.id.sr_daily_devotional_refresh;
      SwipeRefreshLayout srDailyDevotionalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srDailyDevotionalRefresh == null) {
        break missingId;
      }

      id = R.id.tv_daily_devotional_no_internet;
      TextView tvDailyDevotionalNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyDevotionalNoInternet == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass; a root of another
      // type throws ClassCastException here instead.
      return new YouthFragmentBinding((ConstraintLayout) rootView, ivMaintenance,
          progressMeditation, rvYouthMeditations, srDailyDevotionalRefresh,
          tvDailyDevotionalNoInternet);
    }
    // The numeric id is resolved to its resource name so the message names the absent view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
