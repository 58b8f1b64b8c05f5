/*
 * Wraps the eleven child views of the activity_extract_page layout, plus its RelativeLayout root,
 * in one immutable holder. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up each child by resource id in a fixed order and builds the holder only when every
 * lookup returns a view. Otherwise it throws a NullPointerException naming the first id that was
 * not found, so callers never get a binding with a null field.
 */
package com.artifex.mupdfdemo.databinding;

import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.R;
import com.calmevio.pdflibrary.utils.OverlayView;

public final class ActivityExtractPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout controlToolbar;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgIconBack;

  /**
   * Same object as rootView; bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final MuPDFReaderView muPdfMupdfreaderview;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final OverlayView overlayView;

  @NonNull
  public final TextView toImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleEdit;

  @NonNull
  public final TextView tvCount;

  private ActivityExtractPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout controlToolbar, @NonNull RelativeLayout header,
      @NonNull ImageView imgIconBack, @NonNull RelativeLayout main,
      @NonNull MuPDFReaderView muPdfMupdfreaderview, @NonNull ImageButton next,
      @NonNull OverlayView overlayView, @NonNull TextView toImage, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitleEdit, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.back = back;
    this.controlToolbar = controlToolbar;
    this.header = header;
    this.imgIconBack = imgIconBack;
    this.main = main;
    this.muPdfMupdfreaderview = muPdfMupdfreaderview;
    this.next = next;
    this.overlayView = overlayView;
    this.toImage = toImage;
    this.toolbar = toolbar;
    this.toolbarTitleEdit = toolbarTitleEdit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the call returns its own root rather than the parent,
    // and is attached afterwards only if asked. Passing true therefore needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_extract_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks out of this block on a null result. The
    // error path below then reports the id that failed. For example, if header is absent, back and
    // control_toolbar are found, id is R.id.header when the break happens, and the views after it
    // are never searched.
    missingId: {
      id = R.id.back;
      ImageButton back = (ImageButton) ViewFinder.findChildView(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.control_toolbar;
      LinearLayout controlToolbar = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (controlToolbar == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewFinder.findChildView(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_icon_back;
      ImageView imgIconBack = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imgIconBack == null) {
        break missingId;
      }

      // No lookup is needed because the root is the main view. A root of any other type fails this
      // cast with a ClassCastException rather than the missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mu_pdf_mupdfreaderview;
      MuPDFReaderView muPdfMupdfreaderview = (MuPDFReaderView) ViewFinder.findChildView(id, rootView);
      if (muPdfMupdfreaderview == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = (ImageButton) ViewFinder.findChildView(id, rootView);
      if (next == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      OverlayView overlayView = (OverlayView) ViewFinder.findChildView(id, rootView);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.toImage;
      TextView toImage = (TextView) ViewFinder.findChildView(id, rootView);
      if (toImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildView(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_edit;
      TextView toolbarTitleEdit = (TextView) ViewFinder.findChildView(id, rootView);
      if (toolbarTitleEdit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order: main comes
      // between imgIconBack and muPdfMupdfreaderview.
      return new ActivityExtractPageBinding((RelativeLayout) rootView, back, controlToolbar, header,
          imgIconBack, main, muPdfMupdfreaderview, next, overlayView, toImage, toolbar,
          toolbarTitleEdit, tvCount);
    }
    // Only reached through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
