/*
 * Binds the activity_configuracion layout: a ConstraintLayout root holding a nested toolbar
 * binding plus check boxes, images, rows, a progress bar, a seek bar, a switch and labels. The
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up all 32 children in the order the fields are declared. It
 * either returns an instance with every child field set or throws on the first missing id.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ActivityConfiguracionBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot; it is the same view bind was
   * given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike every other public field, this holds a ToolbarSettingsBinding rather than a view; bind
   * builds it from the view found under the id actionbar.
   */
  @NonNull
  public final ToolbarSettingsBinding actionbar;

  @NonNull
  public final AppCompatCheckBox checkActiveScreen;

  @NonNull
  public final AppCompatCheckBox checkNoche;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final ImageView imgRestore;

  @NonNull
  public final ImageView imgRestoreAll;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final ImageView imgTimer;

  /**
   * llReminder and llSetTime are LinearLayouts, while the other ll-prefixed rows are
   * RelativeLayouts. These declared types must match the classes in the layout, because bind casts
   * each found view to them.
   */
  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final RelativeLayout llSetLanguage;

  @NonNull
  public final RelativeLayout llSetPermission;

  @NonNull
  public final RelativeLayout llSetRestore;

  @NonNull
  public final RelativeLayout llSetRestoreAll;

  @NonNull
  public final RelativeLayout llSetSupport;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final ProgressBar progressSettings;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tamano;

  @NonNull
  public final TextView textmod;

  @NonNull
  public final SwitchCompat timerSwitch;

  @NonNull
  public final TextView txtAlarm;

  @NonNull
  public final TextView txtPermission;

  @NonNull
  public final TextView txtReminderHeader;

  @NonNull
  public final TextView txtReminderLabel;

  @NonNull
  public final TextView txtReminderTimeDesc;

  @NonNull
  public final TextView txtRestore;

  @NonNull
  public final TextView txtRestoreAll;

  @NonNull
  public final TextView txtRestoreHeader;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final TextView txtTextsizeHeader;

  @NonNull
  public final TextView txtlanguage;

  /**
   * The constructor is private and called only from bind, which passes values it has already
   * null-checked. Many parameters share a type, so arguments given in the wrong order would still
   * compile; the order must match the call in bind exactly.
   */
  private ActivityConfiguracionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarSettingsBinding actionbar, @NonNull AppCompatCheckBox checkActiveScreen,
      @NonNull AppCompatCheckBox checkNoche, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgPermission, @NonNull ImageView imgRestore,
      @NonNull ImageView imgRestoreAll, @NonNull ImageView imgSupport, @NonNull ImageView imgTimer,
      @NonNull LinearLayout llReminder, @NonNull RelativeLayout llSetLanguage,
      @NonNull RelativeLayout llSetPermission, @NonNull RelativeLayout llSetRestore,
      @NonNull RelativeLayout llSetRestoreAll, @NonNull RelativeLayout llSetSupport,
      @NonNull LinearLayout llSetTime, @NonNull ProgressBar progressSettings,
      @NonNull SeekBar seekbar, @NonNull TextView tamano, @NonNull TextView textmod,
      @NonNull SwitchCompat timerSwitch, @NonNull TextView txtAlarm,
      @NonNull TextView txtPermission, @NonNull TextView txtReminderHeader,
      @NonNull TextView txtReminderLabel, @NonNull TextView txtReminderTimeDesc,
      @NonNull TextView txtRestore, @NonNull TextView txtRestoreAll,
      @NonNull TextView txtRestoreHeader, @NonNull TextView txtSupport,
      @NonNull TextView txtTextsizeHeader, @NonNull TextView txtlanguage) {
    // Every field is final and assigned once here, so an instance never points at a different view
    // later; binding another view hierarchy means calling bind again and using the new instance.
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.checkActiveScreen = checkActiveScreen;
    this.checkNoche = checkNoche;
    this.imgLanguage = imgLanguage;
    this.imgPermission = imgPermission;
    this.imgRestore = imgRestore;
    this.imgRestoreAll = imgRestoreAll;
    this.imgSupport = imgSupport;
    this.imgTimer = imgTimer;
    this.llReminder = llReminder;
    this.llSetLanguage = llSetLanguage;
    this.llSetPermission = llSetPermission;
    this.llSetRestore = llSetRestore;
    this.llSetRestoreAll = llSetRestoreAll;
    this.llSetSupport = llSetSupport;
    this.llSetTime = llSetTime;
    this.progressSettings = progressSettings;
    this.seekbar = seekbar;
    this.tamano = tamano;
    this.textmod = textmod;
    this.timerSwitch = timerSwitch;
    this.txtAlarm = txtAlarm;
    this.txtPermission = txtPermission;
    this.txtReminderHeader = txtReminderHeader;
    this.txtReminderLabel = txtReminderLabel;
    this.txtReminderTimeDesc = txtReminderTimeDesc;
    this.txtRestore = txtRestore;
    this.txtRestoreAll = txtRestoreAll;
    this.txtRestoreHeader = txtRestoreHeader;
    this.txtSupport = txtSupport;
    this.txtTextsizeHeader = txtTextsizeHeader;
    this.txtlanguage = txtlanguage;
  }

  /**
   * The return type is ConstraintLayout rather than View, so callers can use the root as that
   * layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so layout parameters that would come from a parent
   * are not applied and the root stays detached.
   */
  @NonNull
  public static ActivityConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses the parent only for layout parameters.
    // The optional attach is done by addView afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_configuracion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup failed.
    int id;
    // Any null result breaks out at once and skips the remaining lookups, so the error always
    // names the first missing view in declaration order. For example, if every view through
    // img_support exists but img_timer does not, the block exits with id equal to R.id.img_timer.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // Only the toolbar's root view is checked here; the views inside it are resolved by
      // ToolbarSettingsBinding.bind, and anything that call throws ends this method before the
      // remaining lookups run.
      ToolbarSettingsBinding binding_actionbar = ToolbarSettingsBinding.bind(actionbar);

      // Each lookup result is cast to the variable's declared type, so a view present under the
      // right id but of another class fails with ClassCastException rather than producing the
      // missing-id message.
      id = R.id.checkActiveScreen;
      AppCompatCheckBox checkActiveScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkActiveScreen == null) {
        break missingId;
      }

      id = R.id.checkNoche;
      AppCompatCheckBox checkNoche = ViewBindings.findChildViewById(rootView, id);
      if (checkNoche == null) {
        break missingId;
      }

      // The layout mixes snake_case ids with camelCase field names, as with img_language for
      // imgLanguage. Renaming an id in the layout means changing the R.id reference here, while
      // the field name can stay as it is.
      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_permission;
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.img_restore;
      ImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.img_restore_all;
      ImageView imgRestoreAll = ViewBindings.findChildViewById(rootView, id);
      if (imgRestoreAll == null) {
        break missingId;
      }

      id = R.id.img_support;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.llReminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.ll_set_language;
      RelativeLayout llSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSetLanguage == null) {
        break missingId;
      }

      id = R.id.ll_set_permission;
      RelativeLayout llSetPermission = ViewBindings.findChildViewById(rootView, id);
      if (llSetPermission == null) {
        break missingId;
      }

      id = R.id.ll_set_restore;
      RelativeLayout llSetRestore = ViewBindings.findChildViewById(rootView, id);
      if (llSetRestore == null) {
        break missingId;
      }

      id = R.id.ll_set_restore_all;
      RelativeLayout llSetRestoreAll = ViewBindings.findChildViewById(rootView, id);
      if (llSetRestoreAll == null) {
        break missingId;
      }

      id = R.id.ll_set_support;
      RelativeLayout llSetSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSetSupport == null) {
        break missingId;
      }

      id = R.id.ll_set_time;
      LinearLayout llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.progress_settings;
      ProgressBar progressSettings = ViewBindings.findChildViewById(rootView, id);
      if (progressSettings == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tamano;
      TextView tamano = ViewBindings.findChildViewById(rootView, id);
      if (tamano == null) {
        break missingId;
      }

      id = R.id.textmod;
      TextView textmod = ViewBindings.findChildViewById(rootView, id);
      if (textmod == null) {
        break missingId;
      }

      id = R.id.timerSwitch;
      SwitchCompat timerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitch == null) {
        break missingId;
      }

      id = R.id.txtAlarm;
      TextView txtAlarm = ViewBindings.findChildViewById(rootView, id);
      if (txtAlarm == null) {
        break missingId;
      }

      id = R.id.txtPermission;
      TextView txtPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtPermission == null) {
        break missingId;
      }

      id = R.id.txt_reminder_header;
      TextView txtReminderHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderHeader == null) {
        break missingId;
      }

      id = R.id.txt_reminder_label;
      TextView txtReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderLabel == null) {
        break missingId;
      }

      id = R.id.txt_reminder_time_desc;
      TextView txtReminderTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderTimeDesc == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      id = R.id.txtRestore_all;
      TextView txtRestoreAll = ViewBindings.findChildViewById(rootView, id);
      if (txtRestoreAll == null) {
        break missingId;
      }

      id = R.id.txt_restore_header;
      TextView txtRestoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtRestoreHeader == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txt_textsize_header;
      TextView txtTextsizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTextsizeHeader == null) {
        break missingId;
      }

      id = R.id.txtlanguage;
      TextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      // This line is reached only when all 32 lookups succeed. The root is cast to
      // ConstraintLayout last, so a root of another type shows up as ClassCastException only after
      // every child was found.
      return new ActivityConfiguracionBinding((ConstraintLayout) rootView, binding_actionbar,
          checkActiveScreen, checkNoche, imgLanguage, imgPermission, imgRestore, imgRestoreAll,
          imgSupport, imgTimer, llReminder, llSetLanguage, llSetPermission, llSetRestore,
          llSetRestoreAll, llSetSupport, llSetTime, progressSettings, seekbar, tamano, textmod,
          timerSwitch, txtAlarm, txtPermission, txtReminderHeader, txtReminderLabel,
          txtReminderTimeDesc, txtRestore, txtRestoreAll, txtRestoreHeader, txtSupport,
          txtTextsizeHeader, txtlanguage);
    }
    // getResourceName turns the numeric id into its full resource name, so in the img_timer
    // example the message ends in id/img_timer rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
