/*
 * Gathers the app's file helpers: permission checks and requests, copying content URIs and assets
 * into the cache, scanning folders for documents, and routing a file to a viewer activity. Copies
 * flow from getDisplayName and getUriExtension into copyUriToCache, then through copyUriToFile
 * into copyStream. The recent and favourite lists live in AppDatabase, and these helpers query it
 * directly. openFile decides between PDFViewEditorActivity and AppActivity, records the file with
 * addRecent, and may first show an interstitial ad depending on the shared AdCounter.
 * scanDocuments fills the shared foundFiles list, which holds results across calls.
 */
package app.files

import counter.AdCounter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.TextUtils
import android.webkit.MimeTypeMap
import app.ads.InterstitialAdManager
import com.excel.spreadsheet.reader.R
import com.excel.spreadsheet.reader.activities.MainActivity
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity
import com.excel.spreadsheet.reader.activities.office.AppActivity
import com.excel.spreadsheet.reader.databases.AppDatabase
import androidx.core.app.ActivityCompat
import entities.RecentFile
import entities.FavouriteFile
import analytics.Analytics
import androidx.core.content.ContextCompat
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {
    /**
     * Exposes the object itself as a static field, so Java callers can write FileUtils.instance.
     */
    @JvmField val instance = this
    @JvmField
    val foundFiles: ArrayList<File> = ArrayList()
    /**
     * Extensions routed to PDFViewEditorActivity by openFile; isOfficeFile uses its own local
     * list, and the two overlap only at "pdf".
     */
    val supportedExtensions = arrayOf(
        "pdf",
        "epub",
        "svg",
        "xps",
        "fb2",
        "cbz",
        "xhtml"
    )

    @JvmStatic
    fun startIntent(intent: Intent?, activity: Activity) {
        // MainActivity is started for a result with request code 665, so its result callback sees
        // the opened screen close; any other activity starts it without a result.
        if (activity is MainActivity) activity.startActivityForResult(intent, 665) else activity.startActivity(
            intent
        )
    }


    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        // From API 30 only all-files access counts; below it, either the read or the write grant
        // is enough.
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else
            (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Failures are printed and swallowed, so the destination may be missing or partial after this
     * returns; they and a null stream from the resolver return false.
     */
    @JvmStatic
    fun copyUriToFile(context: Context, uri: Uri?, file: File): Boolean {
        try {
            val inputStream =
                context.contentResolver.openInputStream(uri!!) ?: return false
            val fos = FileOutputStream(file)

            // copyStream closes both streams in its finally, so the two closes below act on
            // streams that are already closed.
            copyStream(inputStream, fos)

            inputStream.close()
            fos.close()
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Shared size for the read array and both buffered wrappers in copyStream.
     */
    private val BUFFER = 4096

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, out: FileOutputStream) {
        val data = ByteArray(BUFFER)
        var count: Int

        // Wraps both ends in buffers of the same size; the caller's streams are closed through
        // these wrappers whether the copy succeeds or throws.
        val output: OutputStream = BufferedOutputStream(out, BUFFER)
        val bis = BufferedInputStream(input, BUFFER)
        try {
            // Each pass writes exactly the count read, so a short final read of, say, 1000 bytes
            // writes 1000, not 4096.
            while (bis.read(data, 0, BUFFER).also { count = it } != -1) {
                output.write(data, 0, count)
            }
            // Flushes inside the try so buffered bytes reach the file before close; close errors
            // are only printed and never hide a read or write exception.
            output.flush()
        } finally {
            try {
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bis.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    @JvmStatic
    fun removeRecent(activity: Context, entry: File) {
        val db = AppDatabase.getInstance(activity)
        // Removes the path from both DAO tables; removeRecentAndNotify below clears only the
        // entries table.
        db.getDao().deleteRecentByPath(entry.path)
        db.getDao().deleteEntryByPath(entry.path)
    }


    @JvmStatic
    fun removeRecentAndNotify(activity: Context, entry: File, drawerPosition: Int) {
        val db = AppDatabase.getInstance(activity)
        db.getDao().deleteEntryByPath(entry.path)


        // Posts the drawer position so MainActivity's observer can refresh that list.
        MainActivity.selectedIndex.postValue(drawerPosition)
    }

    @JvmStatic
    fun launchLoadTask(activity: Activity, url: String, callback: (() -> Unit)?) {
        // Each call builds a fresh IO scope that is not tied to the activity's lifecycle; the
        // nullable callback is wrapped so the coroutine class always receives a non-null lambda.
        CoroutineScope(Dispatchers.IO).launch { DocxDownloadCoroutine(activity, url) { callback?.invoke() }.run() }
    }

    @JvmStatic
    fun launchCopyTask(activity: Activity, path: String, callback: (() -> Unit)?) {
        CoroutineScope(Dispatchers.IO).launch { PdfDownloadCoroutine(activity, path) { callback?.invoke() }.run() }
    }


    @JvmStatic
    fun copyAssetToCache(activity: FragmentActivity, name: String): String? {
        // Uses the asset name as the cache file name, so a second copy of the same asset
        // overwrites the first.
        val out = File(activity.cacheDir, name)
        try {
            activity.assets.open(name).use { inputStream ->
                FileOutputStream(out).use { outputStream ->
                val buf = ByteArray(1024)
                var len: Int
                // Stops on a read of 0 as well as -1; both streams are closed by use.
                while (inputStream.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Returns null on any read or write error; the partial cache file is left in place.
            return null
        }

        return out.absolutePath
    }

    @JvmStatic
    fun scanDocuments(dir: File) {

        // listFiles returns null for an unreadable directory or a plain file, and such entries are
        // skipped rather than failing the scan.
        val list = dir.listFiles()
        if (list != null) {
            var index = 0
            while (index < list.size) {
                val file = list[index]
                if (file.isDirectory) {
                    // Recurses depth-first, so files in subfolders are appended right after their
                    // folder is reached.
                    scanDocuments(file)
                } else if (isOfficeFile(file)) {
                    foundFiles.add(file)
                }
                index++
            }
        }
    }


    @JvmStatic
    fun getFileFromUri(context: Context, contentUri: Uri?): File {
        // The camera's cropped pages are files of the app's cache, not MediaStore rows.
        if (contentUri?.scheme == "file") return File(contentUri.path!!)
        // Unlike the other lookups, this method catches nothing: query or cursor errors reach the
        // caller, and the finally only closes the cursor.
        var cursor: Cursor? = null
        try {
            // Asks only for the DATA column and reads the first row as a filesystem path.
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            return File(cursor.getString(column_index))
        } finally {
            cursor?.close()
        }
    }

    @JvmStatic
    fun getDisplayName(context: Context, uri: Uri?): String {
        try {
            // A null URI or a URI without a scheme yields an empty name.
            if (uri?.scheme == null) return ""
            var result = ""
            if (uri.scheme == "content") {
                var cursor: Cursor? = null
                try {
                    // A failed query leaves the cursor null; the close below then throws, the
                    // surrounding catch absorbs it, and result stays empty, so the path fallback
                    // runs.
                    cursor = context.contentResolver.query(uri, null, null, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            result = cursor.getString(columnIndex)
                        }
                    } finally {
                        cursor!!.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Falls back to the last path segment: a path of /storage/Docs/a.pdf gives a.pdf, and
            // a path with no slash is used whole.
            if (result.isEmpty()) {
                result = uri.path.toString()
                val cut = result.lastIndexOf('/')
                if (-1 != cut) {
                    result = result.substring(cut + 1)
                }
            }

            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun copyUriToCache(context: Context, uri: Uri): File? {
        val displayName = getDisplayName(context, uri)
        // Keeps everything up to and including the last dot: for report.final.xlsx this is
        // "report.final.", to which the resolved extension is added.
        val firstPart = displayName.substring(0 , displayName.lastIndexOf(".") + 1)
        // The extension comes from the MIME type; when the type is unknown, from the display name.
        val extension = getUriExtension(context,uri)
        if (!TextUtils.isEmpty(displayName)){
            // Taking only the name drops any directory parts carried in the display name.
            val fileName = File("$firstPart$extension").name
            val destination = File(context.cacheDir, fileName)
            // Accepts only a destination whose canonical parent is the cache directory itself, so
            // a name such as ".." that resolves elsewhere returns null before anything is written.
            if (destination.canonicalFile.parentFile != context.cacheDir.canonicalFile) {
                return null
            }
            return if (copyUriToFile(context, uri, destination)) destination else null
        }
        return null
    }

    @JvmStatic
    fun getFileIconRes(file: File): Int {
        // The match is case-sensitive, so "PDF" falls to the generic explorer icon.
        val ext = file.extension
        return when (ext) {
            "" -> R.drawable.ic_open_file
            "doc", "docx" -> R.drawable.ic_word
            "txt" -> R.drawable.ic_txt
            "xls", "xlsx" -> R.drawable.ic_excel
            "pdf" -> R.drawable.ic_pdf
            "ppt", "pptx" -> R.drawable.ic_ppt
            else -> R.drawable.ic_explorer
        }
    }

    /**
     * Content URIs use the resolver's MIME type, or the display name's extension when the type maps
     * to none; other schemes use the URL-style extension of the path.
     */
    @JvmStatic
    public fun getUriExtension(context: Context, uri: Uri): String {
        return (if (uri.scheme == "content") {
            val contentResolver: ContentResolver = context.contentResolver
            val mime = MimeTypeMap.getSingleton()
            // Example: a resolver type of application/pdf maps to "pdf"; a type the map does not
            // know falls back to the display name's extension, such as "xlsx" for sheet.xlsx.
            mime.getExtensionFromMimeType(contentResolver.getType(uri))
                ?: File(getDisplayName(context, uri)).extension
        } else MimeTypeMap.getFileExtensionFromUrl(
            Uri.fromFile(
                File(uri.path)
            ).toString()
        ))
            .toString()
    }

    @JvmStatic
    fun getRecents(context: Context): ArrayList<RecentFile> {
        // Copies the DAO result into a new ArrayList, so callers can change the returned list
        // without touching the query result.
        return ArrayList(AppDatabase.getInstance(context).getDao().getAllRecents())
    }

    @JvmStatic
    fun insertRecent(context: Context, file: File) {
        val db = AppDatabase.getInstance(context)

        // Writes a FavouriteFile row holding the file's name and path through insertFavourite.
        val entry = FavouriteFile()

        entry.name = ""
        entry.path = ""

        entry.name = file.name
        entry.path = file.path

        db.getDao().insertFavourite(entry)
    }

    @JvmStatic
    fun addRecent(context: Context, file: File) {
        val db = AppDatabase.getInstance(context)

        val entry = RecentFile()

        entry.name = file.name
        entry.path = file.path
        // Deleting any existing row for the path before inserting leaves one row for that path,
        // written by this call.
        if (db.getDao().countRecentByPath(file.path) > 0) {
            db.getDao().deleteRecentByPath(file.path)
        }

        // Always insert as new recent
        db.getDao().insertRecentFile(entry)

        // Posts tab index 2 to MainActivity after every insert, so observers switch to or refresh
        // that tab.
        MainActivity.fileIndex.postValue(2)

    }

    @JvmStatic
    fun isOfficeFile(nF: File): Boolean {
        // Compared by exact, case-sensitive extension; the local list shadows the object's
        // supportedExtensions.
        val supportedExtensions = listOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt")
        val extension = nF.extension
        return supportedExtensions.contains(extension)
    }


    @JvmStatic
    fun isRecent(context: Context, file: File): Boolean {
        val db = AppDatabase.getInstance(context)
        // Counts rows in the entries table only; getRecentState also checks the recent table.
        return db.getDao().countEntriesByPath(file.path) > 0
    }

    @JvmStatic
    fun getRecentState(context: Context, path: String): Int {
        val db = AppDatabase.getInstance(context)
        val isRecent = db.getDao().countEntriesByPath(path) > 0
        val isLatest = db.getDao().countRecentByPath(path) > 0

        // Encodes both lookups as one code: 0 for both tables, 1 for entries only, 2 for the
        // recent table only, 3 for neither.
        return if (isRecent && isLatest) 0
        else if (isRecent) 1
        else if (isLatest) 2
        else 3
    }


    @JvmStatic
    fun openFile(
        activity: Activity,
        itemFile: File,
        addAd: Boolean,
        fromRecents: Boolean = false,
        startPageIndex: Int = 0
    ) {
        val extension = itemFile.extension
        if (supportedExtensions.contains(extension)) {
            var localUri: Uri? = null
            try {
                // The authority is built from the package name plus ".provider"; if getUriForFile
                // throws, for example for a path outside the provider's configured roots, a plain
                // file URI is used instead.
                val authority = activity.packageName + ".provider"
                localUri = FileProvider.getUriForFile(
                    activity, authority, itemFile
                )
            } catch (ex: Exception) {
                localUri = Uri.fromFile(itemFile)
                ex.printStackTrace()
            }

            val myIntent = Intent(activity, PDFViewEditorActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a running viewer instance instead of stacking a new
            // one.
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            myIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            myIntent.data = localUri
            myIntent.putExtra("filePath", itemFile.path)
            // Opening from recents skips both the ad and addRecent on this branch, while the
            // office branch below still calls addRecent.
            if (fromRecents) {
                myIntent.putExtra("FROM_FILE", true)
                activity.startActivity(myIntent)
            } else {
                if (addAd) {
                    // An ad is offered on every other ad-enabled open: counts 0, 1, 2 give ad, no
                    // ad, ad. Here the callback receives the intent, and neither addRecent nor the
                    // start happens in this method.
                    if (AdCounter.count % 2 == 0) {
                        InterstitialAdManager.showInterstitial(
                            activity,
                            OpenFileCallback(activity, itemFile, myIntent, 0)
                        )

                    } else {
                        addRecent(activity, itemFile)
                        activity.startActivity(myIntent)
                    }
                    // Increments after either choice, so the alternation holds whether or not the
                    // ad was shown.
                    AdCounter.count++
                } else {
                    addRecent(activity, itemFile)
                    activity.startActivity(myIntent)
                }
            }
        } else {

            // Any extension outside supportedExtensions, including unknown ones, goes to
            // AppActivity.
            val myIntent = Intent(activity, AppActivity::class.java)
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            myIntent.putExtra("filePath", itemFile.absolutePath)
            myIntent.putExtra("KEY_SELECTED_FILE_NAME", itemFile.name)
            myIntent.putExtra("VIEW", false)
            myIntent.putExtra("STARTED_FROM_EXPLORER", true)
            myIntent.putExtra("START_PAGE", startPageIndex)
            myIntent.putExtra("pick_file", true)
            if (fromRecents) {
                myIntent.putExtra("FROM_FILE", true)
                addRecent(activity, itemFile)
                // Goes through startIntent, so a MainActivity caller receives a result with
                // request code 665.
                startIntent(myIntent, activity)
            } else {
                if (addAd) {
                    if (AdCounter.count % 2 == 0) {
                        InterstitialAdManager.showInterstitial(
                            activity,
                            OpenFileCallback(activity, itemFile, myIntent, 1)
                        )

                    } else {
                        addRecent(activity, itemFile)
                        startIntent(myIntent, activity)
                    }
                    AdCounter.count++
                } else {
                    addRecent(activity, itemFile)
                    startIntent(myIntent, activity)
                }
            }
        }
    }


    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(inputStream: InputStream): ByteArray {
        // this dynamically extends to take the bytes you read
        val byteBuffer = ByteArrayOutputStream()

        // this is storage overwritten on each iteration with bytes
        val bufferSize = 8192
        val buffer = ByteArray(bufferSize)

        // we need to know how may bytes were read to write them to the byteBuffer
        var len = 0
        // Each pass appends only the bytes actually read: 20000 bytes arrive in reads of at most
        // 8192, for example 8192, 8192 and 3616. The input stream is not closed here.
        while (inputStream.read(buffer).also { len = it } != -1) {
            byteBuffer.write(buffer, 0, len)
        }

        // and then we can return your byte array.
        return byteBuffer.toByteArray()
    }

    @JvmStatic
    fun requestStoragePermission(activity: Activity) {
        // Requests only what hasStoragePermission checks on this API level, so the two methods
        // agree on what counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {

                Analytics.logEvent("request_permission_over_11")

                try {
                    // The settings screen is opened for a fixed package name, and its result comes
                    // back with request code 122.
                    val uri = Uri.parse("package:com.excel.spreadsheet.reader")
                    val myIntent = Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        uri
                    )
                    activity.startActivityForResult(myIntent, 122)
                } catch (ex: Exception) {
                    // Falls back to the general all-files-access settings screen when the
                    // package-specific screen cannot be started.
                    val myIntent = Intent()
                    myIntent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                    activity.startActivityForResult(myIntent, 122)
                }
            }
        } else if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            Analytics.logEvent("request_permission_under_11")

            ActivityCompat.requestPermissions(
                activity, arrayOf<String?>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                221
            )
        }

    }

    @JvmStatic
    fun shareFile(activity: Activity, mStartUri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
        // The wildcard type lets any share target that accepts streams appear in the chooser.
        intent.type = "*/*"

        intent.putExtra(Intent.EXTRA_STREAM, mStartUri)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...")
        intent.putExtra(Intent.EXTRA_TEXT, "Sharing File...")


        activity.startActivity(Intent.createChooser(intent, "Share File"))
    }


    @JvmStatic
    fun openFileWithDefaults(activity: Activity, localFile: File) {
        // Opens with no ad, not from recents and from page 0, so the file is added to recents and
        // started at once.
        openFile(activity, localFile, false)
    }

}
