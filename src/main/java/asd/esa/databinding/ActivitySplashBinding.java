/*
 * Binds the splash layout: the root view itself serves as splashBackground, and three children
 * (the progress bar and two quarter text views) are looked up by id. inflate attaches the layout
 * only when asked and delegates to bind, so both entry points share the same checks. An instance
 * is built only once every lookup succeeds; otherwise bind throws, naming the first id it did not
 * find.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

/**
 * Views of R.layout.activity_splash. The root carries the quarter colour (splash_background); bind
 * fills all four fields or throws.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout splashBackground;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView tvQuarter;

  @NonNull
  public final TextView tvQuarterLessonName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashBackground, @NonNull ProgressBar splashProgress,
      @NonNull TextView tvQuarter, @NonNull TextView tvQuarterLessonName) {
    this.rootView = rootView;
    this.splashBackground = splashBackground;
    this.splashProgress = splashProgress;
    this.tvQuarter = tvQuarter;
    this.tvQuarterLessonName = tvQuarterLessonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException ahead of any
      // missing-view error.
      ConstraintLayout splashBackground = (ConstraintLayout) rootView;

      // Lookup order decides which id the exception reports when several are absent:
      // splash_progress first, then tv_quarter, then tv_quarter_lesson_name.
      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.tv_quarter;
      TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarter == null) {
        break missingId;
      }

      id = R.id.tv_quarter_lesson_name;
      TextView tvQuarterLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterLessonName == null) {
        break missingId;
      }

      // rootView and splashBackground are the same object, so getRoot and splashBackground return
      // one view, and changing the background through either changes what both show.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashBackground,
          splashProgress, tvQuarter, tvQuarterLessonName);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
