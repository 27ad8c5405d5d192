/*
 * Holds typed references to the views of the bottomsheet_addbankdetails layout, so callers use
 * fields instead of looking up each view. Either inflate overload builds the view tree and passes
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind finds thirteen
 * child views by ID and gives them, with the root, to the private constructor. All references are
 * final, so an instance stays tied to one inflated tree, and getRoot returns the ConstraintLayout
 * the caller should display.
 */
package com.selnotor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selnotor.R;

public final class BottomsheetAddbankdetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ET-suffixed fields are TextInputLayout wrappers, and the others are TextInputEditText
   * fields. Typed text is read from an edit text, while hint and error display belong to a
   * TextInputLayout.
   */
  @NonNull
  public final TextInputLayout accountifscET;

  @NonNull
  public final TextInputEditText accountifsccode;

  @NonNull
  public final TextInputEditText accountname;

  @NonNull
  public final TextInputLayout accountnameET;

  @NonNull
  public final TextInputEditText accountnumber;

  @NonNull
  public final TextInputLayout accountnumberET;

  @NonNull
  public final TextInputEditText bankname;

  @NonNull
  public final TextInputLayout banknameET;

  @NonNull
  public final ImageView closebt;

  @NonNull
  public final TextInputEditText confirmaccountnumber;

  @NonNull
  public final TextInputLayout confirmaccountnumberET;

  @NonNull
  public final TextView savebankdetails;

  @NonNull
  public final TextView textView16;

  private BottomsheetAddbankdetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout accountifscET, @NonNull TextInputEditText accountifsccode,
      @NonNull TextInputEditText accountname, @NonNull TextInputLayout accountnameET,
      @NonNull TextInputEditText accountnumber, @NonNull TextInputLayout accountnumberET,
      @NonNull TextInputEditText bankname, @NonNull TextInputLayout banknameET,
      @NonNull ImageView closebt, @NonNull TextInputEditText confirmaccountnumber,
      @NonNull TextInputLayout confirmaccountnumberET, @NonNull TextView savebankdetails,
      @NonNull TextView textView16) {
    // The constructor only stores references and does no checks, so bind is the step that ensures
    // none of them is null.
    this.rootView = rootView;
    this.accountifscET = accountifscET;
    this.accountifsccode = accountifsccode;
    this.accountname = accountname;
    this.accountnameET = accountnameET;
    this.accountnumber = accountnumber;
    this.accountnumberET = accountnumberET;
    this.bankname = bankname;
    this.banknameET = banknameET;
    this.closebt = closebt;
    this.confirmaccountnumber = confirmaccountnumber;
    this.confirmaccountnumberET = confirmaccountnumberET;
    this.savebankdetails = savebankdetails;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddbankdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and the root stays
    // detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddbankdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and addView below
    // does the attaching, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bottomsheet_addbankdetails, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddbankdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, and a null result breaks out of this
    // labeled block. After the block, id still names the first view not found. Lookups run in this
    // fixed order and stop at the first miss.
    missingId: {
      id = R.id.accountifscET;
      TextInputLayout accountifscET = ViewBindings.findChildViewById(rootView, id);
      if (accountifscET == null) {
        break missingId;
      }

      id = R.id.accountifsccode;
      TextInputEditText accountifsccode = ViewBindings.findChildViewById(rootView, id);
      if (accountifsccode == null) {
        break missingId;
      }

      id = R.id.accountname;
      TextInputEditText accountname = ViewBindings.findChildViewById(rootView, id);
      if (accountname == null) {
        break missingId;
      }

      id = R.id.accountnameET;
      TextInputLayout accountnameET = ViewBindings.findChildViewById(rootView, id);
      if (accountnameET == null) {
        break missingId;
      }

      id = R.id.accountnumber;
      TextInputEditText accountnumber = ViewBindings.findChildViewById(rootView, id);
      if (accountnumber == null) {
        break missingId;
      }

      id = R.id.accountnumberET;
      TextInputLayout accountnumberET = ViewBindings.findChildViewById(rootView, id);
      if (accountnumberET == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextInputEditText bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.banknameET;
      TextInputLayout banknameET = ViewBindings.findChildViewById(rootView, id);
      if (banknameET == null) {
        break missingId;
      }

      id = R.id.closebt;
      ImageView closebt = ViewBindings.findChildViewById(rootView, id);
      if (closebt == null) {
        break missingId;
      }

      id = R.id.confirmaccountnumber;
      TextInputEditText confirmaccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmaccountnumber == null) {
        break missingId;
      }

      id = R.id.confirmaccountnumberET;
      TextInputLayout confirmaccountnumberET = ViewBindings.findChildViewById(rootView, id);
      if (confirmaccountnumberET == null) {
        break missingId;
      }

      id = R.id.savebankdetails;
      TextView savebankdetails = ViewBindings.findChildViewById(rootView, id);
      if (savebankdetails == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new BottomsheetAddbankdetailsBinding((ConstraintLayout) rootView, accountifscET,
          accountifsccode, accountname, accountnameET, accountnumber, accountnumberET, bankname,
          banknameET, closebt, confirmaccountnumber, confirmaccountnumberET, savebankdetails,
          textView16);
    }
    // Reached only through a break. For example, if every view up to accountnumber is present but
    // accountnumberET is not, id holds R.id.accountnumberET and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
