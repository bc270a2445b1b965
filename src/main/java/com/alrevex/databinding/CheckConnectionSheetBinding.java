/*
 * Wraps the check_connection_sheet layout, whose root is a FrameLayout, in typed references to its
 * views. The sheet holds wait, success and disconnect sections, with Lottie animation views, a
 * button and a bottom-sheet drag handle. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves eleven children by id and reuses the root for
 * standardBottomSheet. It returns a binding only when all of them are present, and otherwise
 * throws naming the first id not found.
 */
package com.alrevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.alrevex.R;

public final class CheckConnectionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The capitalised field name follows the spelling of R.id.DisconnectAnim as it stands.
   */
  @NonNull
  public final LottieAnimationView DisconnectAnim;

  @NonNull
  public final MaterialButton btnTel;

  @NonNull
  public final LottieAnimationView circularProgressIndicator;

  @NonNull
  public final LottieAnimationView disconnectAnim2;

  @NonNull
  public final LinearLayout disconnectLayout;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Not a child lookup: bind assigns the root FrameLayout here, so this is the same object as
   * getRoot().
   */
  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final LottieAnimationView successAnim;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView textDisconnect;

  @NonNull
  public final TextView textWait;

  @NonNull
  public final LinearLayout waitLayout;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private CheckConnectionSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView DisconnectAnim, @NonNull MaterialButton btnTel,
      @NonNull LottieAnimationView circularProgressIndicator,
      @NonNull LottieAnimationView disconnectAnim2, @NonNull LinearLayout disconnectLayout,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull FrameLayout standardBottomSheet,
      @NonNull LottieAnimationView successAnim, @NonNull LinearLayout successLayout,
      @NonNull TextView textDisconnect, @NonNull TextView textWait,
      @NonNull LinearLayout waitLayout) {
    this.rootView = rootView;
    this.DisconnectAnim = DisconnectAnim;
    this.btnTel = btnTel;
    this.circularProgressIndicator = circularProgressIndicator;
    this.disconnectAnim2 = disconnectAnim2;
    this.disconnectLayout = disconnectLayout;
    this.dragHandle = dragHandle;
    this.standardBottomSheet = standardBottomSheet;
    this.successAnim = successAnim;
    this.successLayout = successLayout;
    this.textDisconnect = textDisconnect;
    this.textWait = textWait;
    this.waitLayout = waitLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckConnectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckConnectionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens below.
    // attachToParent set to true with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.check_connection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckConnectionSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup currently being tried, so the throw after the block reports the id that
    // actually failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return. Checks run in the order
    // written, so the first missing view ends the search and later ones are never tried or
    // reported.
    missingId: {
      id = R.id.DisconnectAnim;
      LottieAnimationView DisconnectAnim = ViewBindings.findChildViewById(rootView, id);
      if (DisconnectAnim == null) {
        break missingId;
      }

      id = R.id.btnTel;
      MaterialButton btnTel = ViewBindings.findChildViewById(rootView, id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      LottieAnimationView circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.disconnectAnim2;
      LottieAnimationView disconnectAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (disconnectAnim2 == null) {
        break missingId;
      }

      id = R.id.disconnectLayout;
      LinearLayout disconnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLayout == null) {
        break missingId;
      }

      // The resource ids do not all match the field names: drag_handle feeds dragHandle, and
      // text_wait below feeds textWait.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with ClassCastException.
      FrameLayout standardBottomSheet = (FrameLayout) rootView;

      id = R.id.successAnim;
      LottieAnimationView successAnim = ViewBindings.findChildViewById(rootView, id);
      if (successAnim == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.textDisconnect;
      TextView textDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (textDisconnect == null) {
        break missingId;
      }

      id = R.id.text_wait;
      TextView textWait = ViewBindings.findChildViewById(rootView, id);
      if (textWait == null) {
        break missingId;
      }

      id = R.id.waitLayout;
      LinearLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as standardBottomSheet, so the two
      // fields share one object.
      return new CheckConnectionSheetBinding((FrameLayout) rootView, DisconnectAnim, btnTel,
          circularProgressIndicator, disconnectAnim2, disconnectLayout, dragHandle,
          standardBottomSheet, successAnim, successLayout, textDisconnect, textWait, waitLayout);
    }
    // getResourceName yields the full "package:type/entry" name for the failing id, which becomes
    // the suffix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
