/*
 * Binds the toast layout, whose LinearLayout root holds a message TextView. inflate creates the
 * layout unattached, adds it to the parent only when asked, and passes its root to bind. bind
 * finds the message child by id and returns a holder in which toastRootView and getRoot refer to
 * the same root object.
 */
package com.artifex.mupdfdemo.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.artifex.mupdfdemo.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final LinearLayout toastRootView;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMessage,
      @NonNull LinearLayout toastRootView) {
    this.rootView = rootView;
    this.toastMessage = toastMessage;
    this.toastRootView = toastRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the root itself is returned; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    // A missing toast_message breaks out of this block, skipping the return. The exception below
    // then names that id, and no binding is built.
    missingId: {
      id = R.id.toast_message;
      TextView toastMessage = (TextView) ViewFinder.findChildView(id, rootView);
      if (toastMessage == null) {
        break missingId;
      }

      // The root is reused as toastRootView; a non-LinearLayout root fails this cast with a
      // ClassCastException.
      LinearLayout toastRootView = (LinearLayout) rootView;

      return new ToastBinding((LinearLayout) rootView, toastMessage, toastRootView);
    }
    // id still holds R.id.toast_message here, the only lookup, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
