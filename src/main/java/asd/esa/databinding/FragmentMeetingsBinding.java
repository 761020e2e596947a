/*
 * Gives typed access to the views of the fragment_meetings layout: a ConstraintLayout root, a
 * FloatingActionButton, a RecyclerView and a TextView. Every path to an instance goes through
 * bind, which either the inflate overloads call after inflating or a caller uses on a view it
 * already has. bind fills all three child fields or throws, so a constructed binding never holds a
 * null field.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMeetingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addMeeting;

  @NonNull
  public final RecyclerView rvMeetings;

  @NonNull
  public final TextView tvNoMeetings;

  private FragmentMeetingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addMeeting, @NonNull RecyclerView rvMeetings,
      @NonNull TextView tvNoMeetings) {
    this.rootView = rootView;
    this.addMeeting = addMeeting;
    this.rvMeetings = rvMeetings;
    this.tvNoMeetings = tvNoMeetings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach, so it returns the inflated root and not the parent;
    // attaching is then done by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.addMeeting;
      FloatingActionButton addMeeting = ViewBindings.findChildViewById(rootView, id);
      if (addMeeting == null) {
        break missingId;
      }

      // The RecyclerView and the TextView are both required, so a layout variant that omits either
      // one fails here instead of yielding a partial binding.
      id = R.id.rv_meetings;
      RecyclerView rvMeetings = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetings == null) {
        break missingId;
      }

      id = R.id.tv_no_meetings;
      TextView tvNoMeetings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMeetings == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a view whose root is not a ConstraintLayout
      // throws ClassCastException after all three child lookups succeed.
      return new FragmentMeetingsBinding((ConstraintLayout) rootView, addMeeting, rvMeetings,
          tvNoMeetings);
    }
    // id still holds the last id tried, which is the one that returned null. getResourceName turns
    // it into a full resource name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
