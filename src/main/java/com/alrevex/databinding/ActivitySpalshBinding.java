/*
 * Wraps the activity_spalsh layout in typed references to its views. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up each required child by id and
 * returns a binding only if every one is found. Otherwise it throws and names the first id that
 * could not be found, so callers never get a binding with a null field.
 */
package com.alrevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.alrevex.R;

public final class ActivitySpalshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final LinearProgressIndicator progress;

  /**
   * Not a looked-up child: bind fills this with the layout root itself, so it is the same object
   * as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textPercentage;

  private ActivitySpalshBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull LinearProgressIndicator progress,
      @NonNull ConstraintLayout root, @NonNull TextView textInfo,
      @NonNull TextView textPercentage) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.progress = progress;
    this.root = root;
    this.textInfo = textInfo;
    this.textPercentage = textPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use it when building the root's layout params, but
    // attaching is left to the next step. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_spalsh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpalshBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after any break the error can name the
    // view that failed.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    // Lookups run in field order: if both textInfo and textPercentage are absent, only textInfo is
    // reported.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textPercentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      return new ActivitySpalshBinding((ConstraintLayout) rootView, materialCardView, progress,
          root, textInfo, textPercentage);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" resource name, so
    // the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
