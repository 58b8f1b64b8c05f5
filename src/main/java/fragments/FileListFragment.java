/*
 * Keeps each page's list in step with its data and the stored sort order. The view is built and
 * loaded once, and onResume reloads when the public needsReload flag is set or the saved SORT_MODE
 * has changed. kind picks the source: recents from FileUtils, favourites from the database DAO, or
 * the shared found-file list filtered by extension. The count label shows how many files the
 * adapter holds after each load.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.excel.spreadsheet.reader.R;

import java.io.File;
import java.util.ArrayList;

import app.files.FileUtils;
import browser.FileListAdapter;
import callbacks.FileItemCallback;

/**
 * One page of the main screen. kind: 0 recent files, 1 favourites, 2 all documents, 3 Word,
 * 4 Excel, 5 PowerPoint, 6 PDF.
 */
public final class FileListFragment extends Fragment {
    /**
     * Extension groups for kinds 3 to 6, indexed by kind minus 3, so kind 5 maps to index 2, the
     * PowerPoint pair.
     */
    static final String[][] TYPES = {{"doc", "docx"}, {"xls", "xlsx"}, {"ppt", "pptx"}, {"pdf"}};
    public boolean needsReload;
    /** The stored SORT_MODE the list was last loaded with; a page that becomes current in another order reloads. */
    int loadedSortMode;
    public FileListBinding binding;
    public FileListAdapter adapter;

    public static FileListFragment newInstance(int kind) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    public int getKind() {
        // requireArguments throws if the fragment has no arguments, as when it was not made
        // through newInstance.
        return requireArguments().getInt("kind");
    }

    public FileListBinding getBinding() {
        return binding;
    }

    public FileListAdapter getListController() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FileListBinding(inflater.inflate(R.layout.fragment_file_list, container, false));
        adapter = new FileListAdapter(requireActivity(), new FileItemCallback(this, 0));
        adapter.setShowSelect(true);
        adapter.setShowDelete(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        loadFile(null);
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A SORT_MODE changed while this page was paused differs from loadedSortMode, so returning
        // to the page reloads it.
        if (needsReload || loadedSortMode != sortMode()) {
            reload(null);
        }
    }

    public void reload(Object arg) {
        loadFile(arg);
    }

    /** Fills the list for this page's kind; the empty view shows when nothing matches. */
    public void loadFile(Object arg) {
        // The binding is null before onCreateView, so earlier calls do nothing.
        if (binding == null) {
            return;
        }
        needsReload = false;
        // Recorded here so that onResume can compare it against the current preference.
        loadedSortMode = sortMode();
        int kind = getKind();
        if (kind == 0) {
            adapter.setFiles(FileUtils.getRecents(requireContext()));
            // Recents set the empty view by hand; the other kinds let the adapter toggle it.
            binding.emptyLayout.setVisibility(adapter.getFiles().isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            ArrayList<Object> list = new ArrayList<>();
            if (kind == 1) {
                list.addAll(com.excel.spreadsheet.reader.databases.AppDatabase.getInstance(requireContext()).getDao().getAllEntries());
            } else {
                // Iterates over a copy, so the loop works on a snapshot of the shared list.
                for (File file : new ArrayList<>(FileUtils.foundFiles)) {
                    // Null entries are skipped. Kind 2 takes every file; the others match the
                    // extension with exact case, so report.PDF is not listed on the PDF page.
                    if (file != null && (kind == 2 || java.util.Arrays.asList(TYPES[kind - 3]).contains(kotlin.io.FilesKt.getExtension(file)))) {
                        list.add(file);
                    }
                }
            }
            adapter.setFilesAndToggleEmpty(list, binding.emptyLayout);
        }
        binding.countText.setText(getString(R.string.main_files_count, adapter.getFiles().size()));
    }

    private int sortMode() {
        // Returns 0 when SORT_MODE was never stored.
        return binding.root.getContext().getSharedPreferences("pref_app", 0).getInt("SORT_MODE", 0);
    }

    /** Shows this page's full list again (after a blank search), with emptyView as its empty view. */
    public void resetList(LinearLayout emptyView) {
        loadFile(null);
        // The info row is hidden after the full list is loaded again.
        binding.infoLayout.setVisibility(View.GONE);
    }
}
