/*
 * Binds the fragment_about layout: eight TextViews under a LinearLayout root, looked up by id in
 * bind and stored in public final fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. A returned binding therefore never holds a null view. This
 * class fills in no text; what the views show is set by code that uses the fields.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the same type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutDonateApp;

  @NonNull
  public final TextView aboutDownloadConfig;

  @NonNull
  public final TextView tvAboutAdultLocalVersion;

  @NonNull
  public final TextView tvAboutAdultPrefVersion;

  @NonNull
  public final TextView tvAboutEgwLocalVersion;

  @NonNull
  public final TextView tvAboutEgwPrefVersion;

  @NonNull
  public final TextView tvAboutVersion;

  @NonNull
  public final TextView tvHelpAppVersion;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutDonateApp, @NonNull TextView aboutDownloadConfig,
      @NonNull TextView tvAboutAdultLocalVersion, @NonNull TextView tvAboutAdultPrefVersion,
      @NonNull TextView tvAboutEgwLocalVersion, @NonNull TextView tvAboutEgwPrefVersion,
      @NonNull TextView tvAboutVersion, @NonNull TextView tvHelpAppVersion) {
    this.rootView = rootView;
    this.aboutDonateApp = aboutDonateApp;
    this.aboutDownloadConfig = aboutDownloadConfig;
    this.tvAboutAdultLocalVersion = tvAboutAdultLocalVersion;
    this.tvAboutAdultPrefVersion = tvAboutAdultPrefVersion;
    this.tvAboutEgwLocalVersion = tvAboutEgwLocalVersion;
    this.tvAboutEgwPrefVersion = tvAboutEgwPrefVersion;
    this.tvAboutVersion = tvAboutVersion;
    this.tvHelpAppVersion = tvHelpAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens through addView below, so
    // passing true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflate and bind share one validation path, so a renamed id in fragment_about surfaces the
    // first time this layout is inflated.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the code after the block can name it. Lookups
      // stop at the first null, so later views are never searched in that case.
      id = R.id.about_donate_app;
      TextView aboutDonateApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutDonateApp == null) {
        break missingId;
      }

      id = R.id.about_download_config;
      TextView aboutDownloadConfig = ViewBindings.findChildViewById(rootView, id);
      if (aboutDownloadConfig == null) {
        break missingId;
      }

      id = R.id.tv_about_adult_local_version;
      TextView tvAboutAdultLocalVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAdultLocalVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_adult_pref_version;
      TextView tvAboutAdultPrefVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAdultPrefVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_egw_local_version;
      TextView tvAboutEgwLocalVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutEgwLocalVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_egw_pref_version;
      TextView tvAboutEgwPrefVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutEgwPrefVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      id = R.id.tv_help_app_version;
      TextView tvHelpAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpAppVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found. A root of any
      // other type fails here with ClassCastException, not with the missing-view message.
      return new FragmentAboutBinding((LinearLayout) rootView, aboutDonateApp, aboutDownloadConfig,
          tvAboutAdultLocalVersion, tvAboutAdultPrefVersion, tvAboutEgwLocalVersion,
          tvAboutEgwPrefVersion, tvAboutVersion, tvHelpAppVersion);
    }
    // For example, if tv_about_egw_local_version is missing, four lookups succeed first, id still
    // holds that resource, and the message ends with id/tv_about_egw_local_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
