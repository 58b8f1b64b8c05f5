/*
 * Embedded file browser. The constructor inflates the list layout. Without storage permission it
 * shows a permission panel whose button gets ClickAction 12; with permission it calls
 * initRecyclerView, which builds the adapter with FileItemCallback and attaches it. navigateTo
 * then fills that adapter with a parent entry, the subdirectories and the office files of a path.
 * initRecyclerView must run before navigateTo lists a directory.
 */
package com.excel.spreadsheet.reader.widgets;

import browser.FileListAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.FileItemCallback;

import com.excel.spreadsheet.reader.R;

import app.files.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import listeners.ClickAction;

import app.pdf.PlaceholderFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileBrowser extends FrameLayout {

    public Activity activity;
    public final RecyclerView recyclerView;
    public FileListAdapter adapter;
    public final TextView addressView;
    public final LinearLayout permissionView;
    /**
     * ROOT_PATH is static, so it is already set when this instance field is initialised, even
     * though it is declared further down.
     */
    public String currentURL = ROOT_PATH;
    public boolean initialized;

    public FileBrowser(Context context, AttributeSet attributeSet) {
        super(context, attributeSet );
        Intrinsics.checkNotNullParameter(context, "context");
        // A non-null AttributeSet is required, so constructing the view without attributes throws.
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        View.inflate(getContext(), R.layout.layout_file_list, this);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);
        this.addressView = (TextView)this.findViewById(R.id.text_address);
        this.permissionView = (LinearLayout)this.findViewById(R.id.linear_permission);
        Context context1 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        if (!FileUtils.hasStoragePermission(context1)) {
            LinearLayout permissionLayout = this.permissionView;
            // If the layout lacks the expected id, findViewById returns null and the Kotlin helper
            // throws UninitializedPropertyAccessException.
            if (permissionLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPermissionView");
                throw null;
            } else {
                permissionLayout.setVisibility(View.VISIBLE);
                ((Button)this.findViewById(R.id.btn_enable_access)).setOnClickListener(new ClickAction(this, 12));
            }
        } else {
            this.initRecyclerView();
        }


    }

    public final void navigateTo(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The path and address text are updated before any listing, even when the path turns out
        // not to be a directory.
        this.currentURL = url;
        TextView addressText = this.addressView;
        if (addressText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextAddress");
            throw null;
        } else {
            addressText.setText((CharSequence)url);
            ArrayList items = new ArrayList();

            try {
                // lets the IOException handler below compile
                if (false) {
                    throw (IOException) null;
                }
                File file = new File(url);
                // The parent entry is skipped only when the string equals ROOT_PATH exactly. For
                // ROOT_PATH + "/Docs", the first item is PlaceholderFile(ROOT_PATH).
                if (!url.equals(ROOT_PATH)) {
                    String parent = file.getParent();
                    if (parent != null) {
                        items.add(new PlaceholderFile(parent));
                    }
                }

                // For a path that is not a directory, the collected items are discarded and the
                // adapter keeps its previous list.
                if (file.isDirectory()) {
                    // listFiles returns null when the directory cannot be read, leaving only the
                    // parent entry. Entries keep listFiles order, with folders and files mixed.
                    File[] children = file.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (child.isDirectory()) {
                                items.add(child);
                            } else if (FileUtils.isOfficeFile(child)) {
                                items.add(child);
                            }
                        }
                    }

                    // A null adapter means initRecyclerView has not run, which here throws
                    // UninitializedPropertyAccessException.
                    FileListAdapter currentAdapter = this.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.setFiles(items);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hides the permission panel, creates a new adapter, then sets the layout manager and adapter.
     * initialized becomes true only after every step succeeds. Each call replaces any earlier
     * adapter.
     */
    public final void initRecyclerView() {
        LinearLayout permissionLayout = this.permissionView;
        if (permissionLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPermissionView");
            throw null;
        } else {
            permissionLayout.setVisibility(View.GONE);
            Context adapterContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(adapterContext, "getContext(...)");
            this.adapter = new FileListAdapter(adapterContext, new FileItemCallback(this, 3));
            RecyclerView layoutTarget = this.recyclerView;
            if (layoutTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                throw null;
            } else {
                layoutTarget.setLayoutManager(new LinearLayoutManager(getContext()));
                RecyclerView adapterTarget = this.recyclerView;
                if (adapterTarget == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                } else {
                    FileListAdapter currentAdapter = this.adapter;
                    if (currentAdapter != null) {
                        adapterTarget.setAdapter(currentAdapter);
                        this.initialized = true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Captured once when the class loads, so later changes to the storage directory are not seen.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();

    public final String getCurrentURL() {
        return this.currentURL;
    }

    public final boolean getInitialized() {
        return this.initialized;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Only stores the value. Unlike navigateTo, it neither updates the address text nor reloads
     * the list.
     */
    public final void setCurrentURL(String currentURL) {
        this.currentURL = currentURL;
    }

    /**
     * Setting this to true does not set up the list; only initRecyclerView does that.
     */
    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
