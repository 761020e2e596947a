/*
 * Wraps the colour-picker layout, whose only view is a RecyclerView. inflate builds it, optionally
 * attaches it to a parent, and bind casts the root.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import asd.esa.R;

/**
 * The layout root is the colour grid RecyclerView itself. No children are looked up, so binding
 * never fails for a missing view.
 */
public final class DialogColorPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rColorList;

  private DialogColorPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rColorList) {
    this.rootView = rootView;
    this.rColorList = rColorList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only failure besides the cast; a
    // null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root is cast twice, so getRoot and rColorList are one view; a root of another type
    // throws ClassCastException.
    RecyclerView rColorList = (RecyclerView) rootView;

    return new DialogColorPickerBinding((RecyclerView) rootView, rColorList);
  }
}
