/*
 * Binds the item_help_data layout to typed fields. The layout has a CardView root holding an info
 * TextView and a title TextView. inflate expands the layout and passes its root to bind. bind
 * looks up both children by id in order and throws a NullPointerException that names the first one
 * missing.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemHelpDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDataInfo;

  @NonNull
  public final TextView tvDataTitle;

  private ItemHelpDataBinding(@NonNull CardView rootView, @NonNull TextView tvDataInfo,
      @NonNull TextView tvDataTitle) {
    this.rootView = rootView;
    this.tvDataInfo = tvDataInfo;
    this.tvDataTitle = tvDataTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root suitable layout params without attaching it; attachment
    // follows only if requested.
    View root = inflater.inflate(R.layout.item_help_data, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDataBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it identifies the missing view; if
    // tv_data_info is absent, tv_data_title is never checked.
    int id;
    missingId: {
      id = R.id.tv_data_info;
      TextView tvDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDataInfo == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      // Both fields are TextView, so swapping them here would compile but bind the title and info
      // the wrong way round; the root cast throws ClassCastException for a non-CardView root.
      return new ItemHelpDataBinding((CardView) rootView, tvDataInfo, tvDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
