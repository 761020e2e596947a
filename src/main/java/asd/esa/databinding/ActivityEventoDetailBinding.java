/*
 * Binds the activity_evento_detail layout, whose root is a ConstraintLayout, to twelve typed
 * fields: a LinearLayout, six TextViews, four ImageViews and one RectImageView. inflate builds the
 * tree and hands it to bind. bind looks every child up by ID in the order the fields are declared,
 * stops at the first one absent and throws with its resource name, and otherwise builds the
 * binding with all fields set.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.RectImageView;

public final class ActivityEventoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityEventoDetail;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final RectImageView imgEvento;

  @NonNull
  public final ImageView tw;

  @NonNull
  public final TextView txtEventoDesc;

  @NonNull
  public final TextView txtEventoHorario;

  @NonNull
  public final TextView txtEventoLugar;

  @NonNull
  public final TextView txtEventoName;

  @NonNull
  public final TextView txtEventoOrg;

  @NonNull
  public final TextView txtEventoPrecio;

  @NonNull
  public final ImageView vdCantoT;

  @NonNull
  public final ImageView vdPromo;

  /**
   * Takes views already resolved by bind; it is private so no instance can be made with a null
   * field.
   */
  private ActivityEventoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityEventoDetail, @NonNull ImageView fb,
      @NonNull RectImageView imgEvento, @NonNull ImageView tw, @NonNull TextView txtEventoDesc,
      @NonNull TextView txtEventoHorario, @NonNull TextView txtEventoLugar,
      @NonNull TextView txtEventoName, @NonNull TextView txtEventoOrg,
      @NonNull TextView txtEventoPrecio, @NonNull ImageView vdCantoT, @NonNull ImageView vdPromo) {
    this.rootView = rootView;
    this.activityEventoDetail = activityEventoDetail;
    this.fb = fb;
    this.imgEvento = imgEvento;
    this.tw = tw;
    this.txtEventoDesc = txtEventoDesc;
    this.txtEventoHorario = txtEventoHorario;
    this.txtEventoLugar = txtEventoLugar;
    this.txtEventoName = txtEventoName;
    this.txtEventoOrg = txtEventoOrg;
    this.txtEventoPrecio = txtEventoPrecio;
    this.vdCantoT = vdCantoT;
    this.vdPromo = vdPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is inflated detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the manual addView below does it instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evento_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the error path with id still set to the view just
    // searched for.
    missingId: {
      id = R.id.activity_evento_detail;
      LinearLayout activityEventoDetail = ViewBindings.findChildViewById(rootView, id);
      if (activityEventoDetail == null) {
        break missingId;
      }

      id = R.id.fb;
      ImageView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      // The generic lookup casts to RectImageView on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
      id = R.id.imgEvento;
      RectImageView imgEvento = ViewBindings.findChildViewById(rootView, id);
      if (imgEvento == null) {
        break missingId;
      }

      id = R.id.tw;
      ImageView tw = ViewBindings.findChildViewById(rootView, id);
      if (tw == null) {
        break missingId;
      }

      id = R.id.txtEventoDesc;
      TextView txtEventoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoDesc == null) {
        break missingId;
      }

      id = R.id.txtEventoHorario;
      TextView txtEventoHorario = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoHorario == null) {
        break missingId;
      }

      id = R.id.txtEventoLugar;
      TextView txtEventoLugar = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoLugar == null) {
        break missingId;
      }

      id = R.id.txtEventoName;
      TextView txtEventoName = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoName == null) {
        break missingId;
      }

      // Example: if txtEventoOrg and vdPromo are both absent, execution breaks here with id equal
      // to R.id.txtEventoOrg, and only that name appears in the message.
      id = R.id.txtEventoOrg;
      TextView txtEventoOrg = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoOrg == null) {
        break missingId;
      }

      id = R.id.txtEventoPrecio;
      TextView txtEventoPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtEventoPrecio == null) {
        break missingId;
      }

      id = R.id.vdCantoT;
      ImageView vdCantoT = ViewBindings.findChildViewById(rootView, id);
      if (vdCantoT == null) {
        break missingId;
      }

      id = R.id.vdPromo;
      ImageView vdPromo = ViewBindings.findChildViewById(rootView, id);
      if (vdPromo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all twelve children were
      // found.
      return new ActivityEventoDetailBinding((ConstraintLayout) rootView, activityEventoDetail, fb,
          imgEvento, tw, txtEventoDesc, txtEventoHorario, txtEventoLugar, txtEventoName,
          txtEventoOrg, txtEventoPrecio, vdCantoT, vdPromo);
    }
    // Reached only through a break, so id always names a view that findChildViewById did not
    // return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
