/*
 * Wraps fragment_daily_option_list, a layout whose root is itself the RecyclerView, so the binding
 * carries one view under two names. inflate creates the view and hands it to bind, which does no
 * id lookups and only checks the root for null and casts it.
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

public final class FragmentDailyOptionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView.
   */
  @NonNull
  public final RecyclerView rvDailyDevotionalList;

  private FragmentDailyOptionListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDailyDevotionalList) {
    this.rootView = rootView;
    this.rvDailyDevotionalList = rvDailyDevotionalList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params of the new view; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_daily_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyOptionListBinding bind(@NonNull View rootView) {
    // There is no child to look up, so a null root is the only failure reported by name. A root of
    // another type fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvDailyDevotionalList = (RecyclerView) rootView;

    return new FragmentDailyOptionListBinding((RecyclerView) rootView, rvDailyDevotionalList);
  }
}
