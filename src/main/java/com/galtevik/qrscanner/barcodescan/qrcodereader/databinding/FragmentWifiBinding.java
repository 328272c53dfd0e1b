/*
 * Wraps the fragment_wifi layout and gives its thirteen named child views as typed, non-null
 * fields on one object: linear containers, text views, two EditTexts, image views and a Spinner.
 * The inflate methods inflate the layout, attach it only when asked, and pass the root to bind.
 * bind looks up each child in a fixed order. It builds the instance only when all thirteen are
 * present, and otherwise throws a NullPointerException naming the first missing id. The object
 * holds references only and keeps no other state.
 */
package com.galtevik.qrscanner.barcodescan.qrcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescan.qrcodereader.R;

public final class FragmentWifiBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's root must be that type,
   * or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linerName;

  @NonNull
  public final LinearLayout linerPassword;

  @NonNull
  public final TextView nameMessage;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordMessage;

  @NonNull
  public final LinearLayout securePassword;

  /**
   * Typed as Spinner, so the view with id spinner in the layout must be a Spinner or a subclass of
   * it.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSecure;

  @NonNull
  public final ImageView warningName;

  @NonNull
  public final ImageView warningPassword;

  @NonNull
  public final EditText wifiName;

  /**
   * Private, so every instance comes from bind, where each of the thirteen views has been checked
   * non-null. The fields are final and never reassigned.
   */
  private FragmentWifiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linerName,
      @NonNull LinearLayout linerPassword, @NonNull TextView nameMessage,
      @NonNull EditText password, @NonNull TextView passwordMessage,
      @NonNull LinearLayout securePassword, @NonNull Spinner spinner, @NonNull TextView tvName,
      @NonNull TextView tvPassword, @NonNull TextView tvSecure, @NonNull ImageView warningName,
      @NonNull ImageView warningPassword, @NonNull EditText wifiName) {
    this.rootView = rootView;
    this.linerName = linerName;
    this.linerPassword = linerPassword;
    this.nameMessage = nameMessage;
    this.password = password;
    this.passwordMessage = passwordMessage;
    this.securePassword = securePassword;
    this.spinner = spinner;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvSecure = tvSecure;
    this.warningName = warningName;
    this.warningPassword = warningPassword;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object every time.
    return rootView;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built for any container, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent. The parent only lets it build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws.
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, so lookups always search this
    // layout.
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every lookup first stores its id, so breaking out of this labeled block leaves id naming the
    // view that failed. Checks run top to bottom and stop at the first failure. For example, if
    // password and wifiName are both absent, only password is reported, because it comes fourth
    // and wifiName last.
    missingId: {
      id = R.id.linerName;
      LinearLayout linerName = ViewBindings.findChildViewById(rootView, id);
      if (linerName == null) {
        break missingId;
      }

      id = R.id.linerPassword;
      LinearLayout linerPassword = ViewBindings.findChildViewById(rootView, id);
      if (linerPassword == null) {
        break missingId;
      }

      id = R.id.nameMessage;
      TextView nameMessage = ViewBindings.findChildViewById(rootView, id);
      if (nameMessage == null) {
        break missingId;
      }

      id = R.id.password;
      // The generic lookup casts its result here. A view with this id that is not an EditText
      // throws a ClassCastException rather than taking the missing-view path.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordMessage;
      TextView passwordMessage = ViewBindings.findChildViewById(rootView, id);
      if (passwordMessage == null) {
        break missingId;
      }

      id = R.id.securePassword;
      LinearLayout securePassword = ViewBindings.findChildViewById(rootView, id);
      if (securePassword == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The same cast applies: a view with id spinner must be a Spinner.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSecure;
      TextView tvSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvSecure == null) {
        break missingId;
      }

      id = R.id.warningName;
      ImageView warningName = ViewBindings.findChildViewById(rootView, id);
      if (warningName == null) {
        break missingId;
      }

      id = R.id.warningPassword;
      ImageView warningPassword = ViewBindings.findChildViewById(rootView, id);
      if (warningPassword == null) {
        break missingId;
      }

      id = R.id.wifiName;
      EditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded. The root cast to ConstraintLayout
      // comes last.
      return new FragmentWifiBinding((ConstraintLayout) rootView, linerName, linerPassword,
          nameMessage, password, passwordMessage, securePassword, spinner, tvName, tvPassword,
          tvSecure, warningName, warningPassword, wifiName);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
