/*
 * Binds the item_color layout to typed fields. The layout has a FrameLayout root holding a
 * ColorCircle and an ImageView. inflate expands the layout and passes the root to bind. bind finds
 * both children by id and throws a NullPointerException that names the first id not found.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.bravilia.core.ui.ColorCircle;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ColorCircle colorCircle;

  @NonNull
  public final ImageView selectedColor;

  private ItemColorBinding(@NonNull FrameLayout rootView, @NonNull ColorCircle colorCircle,
      @NonNull ImageView selectedColor) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.selectedColor = selectedColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params without attaching;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the block it names the view that
    // was missing, and that name goes into the exception message.
    int id;
    missingId: {
      id = R.id.colorCircle;
      ColorCircle colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.selectedColor;
      ImageView selectedColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedColor == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemColorBinding((FrameLayout) rootView, colorCircle, selectedColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
