/*
 * Binds the fragment_question layout, with a ConstraintLayout root, to an ImageView, a
 * RecyclerView and a TextView held in final fields. Instances come only from bind, which the
 * inflate overloads call once the view tree exists. bind throws rather than returning a binding
 * with an absent view.
 */
package asd.esa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asd.esa.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvCreator;

  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInfo,
      @NonNull RecyclerView rvQuestions, @NonNull TextView tvCreator) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.rvQuestions = rvQuestions;
    this.tvCreator = tvCreator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. The parent still
    // supplies layout parameters, and addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The three children are looked up in the order image, list, text. The first one not found
      // ends the block, leaving its id for the error message.
      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root of another type surfaces as
      // ClassCastException at this point.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, ivInfo, rvQuestions,
          tvCreator);
    }
    // getResourceName resolves the stored id to a name of the form package:type/entry. That name
    // is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
