/*
 * Binds the edittext_entry layout, whose root is itself an EditText with no child views to look
 * up. Both inflate overloads create the layout and pass the root to bind, which only checks it and
 * casts it.
 */
package com.artifex.mupdfdemo.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.artifex.mupdfdemo.R;

public final class EdittextEntryBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private EdittextEntryBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edittext_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextEntryBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, this is the only place a null root is caught. The
    // exception carries the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText throws ClassCastException here.
    return new EdittextEntryBinding((EditText) rootView);
  }
}
