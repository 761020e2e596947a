/*
 * Binds the item_help_videos layout to typed fields. The layout has a CardView root with an
 * ImageView and two TextViews. inflate expands the layout and passes its root to bind. bind
 * exposes the root again as cvMeditationContainer, then resolves three child ids in order. The
 * first id not found makes bind throw a NullPointerException carrying that id's resource name.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class ItemHelpVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final CardView cvMeditationContainer;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvHelpVideoDesc;

  @NonNull
  public final TextView tvHelpVideoTitle;

  private ItemHelpVideosBinding(@NonNull CardView rootView,
      @NonNull CardView cvMeditationContainer, @NonNull ImageView ivHelp,
      @NonNull TextView tvHelpVideoDesc, @NonNull TextView tvHelpVideoTitle) {
    this.rootView = rootView;
    this.cvMeditationContainer = cvMeditationContainer;
    this.ivHelp = ivHelp;
    this.tvHelpVideoDesc = tvHelpVideoDesc;
    this.tvHelpVideoTitle = tvHelpVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; the flag below decides attachment.
    View root = inflater.inflate(R.layout.item_help_videos, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpVideosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is set, which is allowed because every break follows a lookup
      // that assigns id; a non-CardView root throws ClassCastException.
      CardView cvMeditationContainer = (CardView) rootView;

      // From here each lookup records its id first, so a break reports the missing view; with
      // iv_help present but tv_help_video_desc absent, the message names tv_help_video_desc.
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_video_desc;
      TextView tvHelpVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_help_video_title;
      TextView tvHelpVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpVideoTitle == null) {
        break missingId;
      }

      // The two TextView arguments share a type, so this order must match the constructor or the
      // description and title would be bound to each other's fields.
      return new ItemHelpVideosBinding((CardView) rootView, cvMeditationContainer, ivHelp,
          tvHelpVideoDesc, tvHelpVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
