/*
 * Binds dialog_rename's cancel and save buttons and its name input field to typed fields. inflate
 * creates the layout and passes its root to bind, which looks up the cancel button, the save
 * button and the text field in that order. The holder is built only when all three exist;
 * otherwise bind throws with the first missing id.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

/**
 * Holds the views of dialog_rename; every field is non-null because bind() throws before
 * construction if any is missing.
 */
public final class DialogRenameBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * An EditText, so callers can read and set the typed name through it; a view with this id of
   * another type throws ClassCastException in bind.
   */
  @NonNull
  public final EditText edtName;

  /**
   * Only bind calls this constructor, after every lookup has passed.
   */
  private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull EditText edtName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtName = edtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids here are camel-case, e.g. btnCancel, unlike the btn_cancel id of the clear dialog.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      // All three children were found; the cast still throws if the root is not a LinearLayout.
      return new DialogRenameBinding((LinearLayout) rootView, btnCancel, btnSave, edtName);
    }
    // Turns the numeric id left by the break into its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
