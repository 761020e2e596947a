/*
 * Binds the item_header layout, whose root is itself a TextView, so no child lookups are needed.
 * inflate expands the layout and passes the root to bind. bind checks the root for null and
 * exposes it both through getRoot and as tvHeader.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asd.esa.R;

import java.util.Objects;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHeader;

  private ItemHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // any cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the header text itself, so tvHeader and rootView are the same object; a root of
    // any other type throws ClassCastException.
    TextView tvHeader = (TextView) rootView;

    return new ItemHeaderBinding((TextView) rootView, tvHeader);
  }
}
