/*
 * Wraps the views of the activity_bitmap layout in one immutable holder. inflate builds the layout
 * and passes its root to bind, which looks up the image child by id and keeps it alongside the
 * root. The root must be a RelativeLayout, and it is exposed both through getRoot and the main
 * field.
 */
package com.artifex.mupdfdemo.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.artifex.mupdfdemo.R;

public final class ActivityBitmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout main;

  private ActivityBitmapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.img = img;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than the parent, while the
    // parent still supplies layout parameters. Attaching is then done by hand, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBitmapBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path. At that point id
    // holds the id that was last tried, so the exception names the exact missing view.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewFinder.findChildView(id, rootView);
      if (img == null) {
        break missingId;
      }

      // The root doubles as the main view, so a root that is not a RelativeLayout fails here with
      // a ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityBitmapBinding((RelativeLayout) rootView, img, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
