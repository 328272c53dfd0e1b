/*
 * Wraps the inflated scan layout, holding its ConstraintLayout root plus the overlay and camera
 * preview children so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves each child by ID and builds the holder; a missing child ends in an
 * exception naming that ID.
 */
package io.github.drararo.quickie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.drararo.quickie.QROverlayView;
import io.github.drararo.quickie.R;

public final class QuickieCodeScanViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QROverlayView overlayView;

  @NonNull
  public final PreviewView previewView;

  /**
   * Private, so instances come only through inflate or bind.
   */
  private QuickieCodeScanViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QROverlayView overlayView, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickieCodeScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickieCodeScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterward; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.quickie_code_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickieCodeScanViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported
    int id;
    // Either failed lookup breaks to the shared error path, e.g. only the overlay present leaves
    // id at preview_view, which gets reported.
    missingId: {
      id = R.id.overlay_view;
      QROverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new QuickieCodeScanViewBinding((ConstraintLayout) rootView, overlayView, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
