/*
 * Feeds a RecyclerView with file rows and, in grid mode, native ad slots mixed among them.
 * getItemViewType, getItemCount and bindFileHolder share one slot rule built on INDEX_OFFSET and
 * AD_INSERT_INTERVAL: an adapter position becomes an index into files by subtracting the ad slots
 * before it, so changing the rule in one place alone misaligns rows. setFiles and
 * setFilesAndToggleEmpty refill files from mixed lists and then refresh every row. The gridMode,
 * showSelect and showDelete flags are read only while binding, so setting them does not refresh
 * rows by itself.
 */
package browser

import adcallbacks.AdLoadedCallback
import app.ads.NativeAdHolder
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.files.FileUtils
import app.pdf.PlaceholderFile
import bindings.ActivitySelectFileBinding
import com.excel.spreadsheet.reader.MyApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.floor
import bindings.DefaultAppBinding
import callbacks.FileItemCallback
import listeners.ItemClickListener
import entities.RecentFile
import entities.FavouriteFile
import app.media.ComparatorAdapter
import app.media.ComparatorFunction
import workers.ViewHelper

class FileListAdapter(
    val context: Context,
    val listener: FileItemCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_AD = 66
        private const val TYPE_ITEM = 232
        /**
         * INDEX_OFFSET is the first ad position in grid mode, and AD_INSERT_INTERVAL is the gap
         * between later ad positions.
         */
        private const val INDEX_OFFSET = 2
        private const val AD_INSERT_INTERVAL = 9
    }

    /**
     * Holds only real files; ad slots exist only as adapter positions and never as entries here.
     */
    val files = ArrayList<File>()
    /**
     * Maps an ad position to the holder that last loaded an ad there, so onBindViewHolder can
     * avoid reloading it.
     */
    val adShownByPosition = LinkedHashMap<Int, RecyclerView.ViewHolder>()

    var gridMode = false
    var showSelect = false
    var showDelete = false

    // Ad slots sit at position 2 and then every 9th position after it
    override fun getItemViewType(position: Int): Int {
        // Only grid mode has ads. Checked case by case: positions 0 and 1 are items, 2 is an ad, 3
        // to 10 are items, and then 11, 20, 29 and so on are ads.
        return if (gridMode && (position == INDEX_OFFSET || position >= 11 && (position - INDEX_OFFSET) % AD_INSERT_INTERVAL == 0)) {
            TYPE_AD
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return if (gridMode) {
            val baseCount = files.size
            val extraAdCount =
                if (files.size >= INDEX_OFFSET) floor((files.size - INDEX_OFFSET) / AD_INSERT_INTERVAL.toDouble()).toInt() + 1 else 0
            baseCount + extraAdCount
        } else {
            files.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Outside grid mode the file row layout is used for every row, whatever viewType says.
        return if (viewType == TYPE_ITEM || !gridMode) {
            val view = LayoutInflater.from(context).inflate(2131492969, parent, false)
            // Each required child is looked up in turn, and missingId is set before every lookup
            // so the exception below names the first one that is absent.
            var missingId = 2131296428
            val toggleIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296428)
            if (toggleIcon != null) {
                missingId = 2131296435
                val moreIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296435)
                if (moreIcon != null) {
                    missingId = 2131296639
                    val detailText = ViewBindings.findChildViewById<TextView>(view, 2131296639)
                    if (detailText != null) {
                        missingId = 2131296641
                        val nameText = ViewBindings.findChildViewById<TextView>(view, 2131296641)
                        if (nameText != null) {
                            missingId = 2131296699
                            val typeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131296699)
                            if (typeIcon != null) {
                                missingId = 2131296992
                                val container = ViewBindings.findChildViewById<RelativeLayout>(view, 2131296992)
                                if (container != null) {
                                    return FileViewHolder(
                                        ActivitySelectFileBinding(
                                            view as LinearLayout,
                                            toggleIcon,
                                            moreIcon,
                                            detailText,
                                            nameText,
                                            typeIcon,
                                            container,
                                            5
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message carries the resource name of
            // missingId.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            val view = LayoutInflater.from(context).inflate(2131492974, null as ViewGroup?, false)
            var missingId = 2131296662
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131296662)
            if (adContainer != null) {
                missingId = 2131296800
                val placeholderView = ViewBindings.findChildViewById<View>(view, 2131296800)
                if (placeholderView != null) {
                    val placeholder = ViewHelper.bind(placeholderView)
                    // The third child is only checked for presence; the binding keeps the root,
                    // the ad container and the bound placeholder.
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131296990) != null) {
                        val adBinding = DefaultAppBinding(7, view as RelativeLayout, adContainer, placeholder)
                        return AdViewHolder(adBinding)
                    }
                    missingId = 2131296990
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (gridMode) {
            // The same getItemViewType rule that chose the holder type picks the branch here.
            if (this.getItemViewType(position) == TYPE_AD) {
                // Each ad position loads once per holder bound to it; the map is keyed by adapter
                // position and keeps the holder that loaded it.
                val shown = adShownByPosition[position] === holder
                // A new or recycled holder at a position that already loaded an ad differs from
                // the stored one, so it loads again and replaces the entry.
                if (!shown) {
                    val adBinding = (holder as AdViewHolder).binding
                    NativeAdHolder.load(
                        context as Activity,
                        adBinding.container as FrameLayout,
                        AdLoadedCallback(
                            adBinding,
                            5
                        )
                    )
                    adShownByPosition[position] = holder
                }
            } else {
                bindFileHolder(holder, position)
            }
        } else {
            bindFileHolder(holder, position)
        }
    }

    fun bindFileHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skip the ad slots that come before this position
        val index = if (gridMode && position > INDEX_OFFSET) {
            // The ads before the position are subtracted: position 3 becomes index 2, 10 becomes 9
            // and 12 becomes 10, while positions 0 to 2 pass through unchanged.
            position - (if (position >= INDEX_OFFSET) floor((position - INDEX_OFFSET) / AD_INSERT_INTERVAL.toDouble()).toInt() + 1 else 0)
        } else {
            position
        }
        val viewHolder = holder as FileViewHolder
        val file = files[index]
        // A PlaceholderFile shows an ellipsis as its name and an empty detail line, but it still
        // gets the icon from FileUtils.getFileIconRes.
        if (file is PlaceholderFile) {
            (viewHolder.binding.nameText as TextView).text = "..."
            (viewHolder.binding.detailText as TextView).text = ""
            (viewHolder.binding.typeIcon as ImageView).setImageResource(FileUtils.getFileIconRes(file))
        } else {
            (viewHolder.binding.nameText as TextView).text = file.name
            // The date always uses day/month/year with an English locale, whatever the device
            // locale is. Directories show only the date; files also add a formatted size.
            val date =
                SimpleDateFormat("dd/MM/yyyy", Locale("en")).format(file.lastModified())
            if (file.isDirectory) {
                (viewHolder.binding.detailText as TextView).text = date
            } else {
                (viewHolder.binding.detailText as TextView).text = date + " ∙ " + app.files.FileSizeFormatter.format(file.length())
            }
            (viewHolder.binding.typeIcon as ImageView).setImageResource(FileUtils.getFileIconRes(file))
        }
        (viewHolder.binding.moreIcon as ImageView).visibility = if (showDelete) 0 else View.GONE
        val imageView = viewHolder.binding.toggleIcon as ImageView
        // 0 is View.VISIBLE, so the select icon shows only when showSelect is set, just as the
        // more icon above shows only when showDelete is set.
        val visibility = if (showSelect) 0 else View.GONE
        imageView.visibility = visibility
        (viewHolder.binding.itemLayout as LinearLayout).setOnClickListener(ItemClickListener(5, this, file))
        (viewHolder.binding.moreIcon as ImageView).setOnClickListener(BottomSheetClickListener(this, file, position))
        // Whether the file counts as recent picks the drawable of the toggle icon and is also
        // handed to SelectionClickListener.
        val isRecent = FileUtils.isRecent(context, file)
        imageView.setImageResource(if (isRecent) 2131165622 else 2131165621)
        // Like the more-icon listener above, this receives the adapter position, which in grid
        // mode is larger than the file index once an ad slot comes before it.
        imageView.setOnClickListener(SelectionClickListener(isRecent, this, file, position))

        val lastPosition = itemCount - 1
        val container = viewHolder.binding.container as RelativeLayout
        val layoutParams =
            container.layoutParams as LinearLayout.LayoutParams
        // Only the last row in grid mode, and only past position 5, gets the larger 100 dp bottom
        // margin; at density 3 that is 300 px, against 33 px for the 11 dp margin every other row
        // gets.
        if (position == lastPosition && position > 5 && gridMode) {
            layoutParams.bottomMargin =
                (100.0f * MyApplication.instance!!.resources.displayMetrics.density).toInt()
        } else {
            layoutParams.bottomMargin =
                (11.0f * MyApplication.instance!!.resources.displayMetrics.density).toInt()
        }
        // Layout is requested so the changed margin takes effect on a reused row.
        container.requestLayout()
    }

    /**
     * Keeps RecentFile, FavouriteFile and File items and silently drops anything else; unlike
     * setFilesAndToggleEmpty, it keeps the input order without sorting.
     */
    fun setFiles(fileList: ArrayList<*>) {
        files.clear()
        for (item in fileList) {
            when (item) {
                is RecentFile -> files.add(File(item.path))
                is FavouriteFile -> files.add(File(item.path))
                is File -> files.add(item)
            }
        }
        // Every row is rebound, and adShownByPosition is left as it is, so ad positions keep their
        // stored holders.
        notifyDataSetChanged()
    }

    /**
     * Fills files the same way as setFiles, sorts them by the SORT_MODE saved in the pref_app
     * preferences, and shows emptyView only when no files are left.
     */
    fun setFilesAndToggleEmpty(collection: Collection<*>, emptyView: View?) {
        files.clear()
        for (item in collection) {
            when (item) {
                is RecentFile -> files.add(File(item.path))
                is FavouriteFile -> files.add(File(item.path))
                is File -> files.add(item)
            }
        }
        // SORT_MODE defaults to 0; any value other than 0 to 3 leaves the input order unsorted.
        when (context.getSharedPreferences("pref_app", 0).getInt("SORT_MODE", 0)) {
            0 -> files.sortWith(
                ComparatorAdapter(ComparatorFunction(8), 8)
            )

            1 -> files.sortWith(
                ComparatorAdapter(ComparatorFunction(6), 6)
            )

            2 -> files.sortWith(
                ComparatorAdapter(ComparatorFunction(7), 7)
            )

            3 -> files.sortWith(
                ComparatorAdapter(ComparatorFunction(5), 5)
            )
        }
        // A null emptyView is skipped, and the list is still refreshed.
        if (emptyView != null) {
            emptyView.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        }
        notifyDataSetChanged()
    }
}
