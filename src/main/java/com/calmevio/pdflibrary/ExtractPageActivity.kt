/*
 * Shows a PDF one page at a time in a MuPDF reader view, with a crop overlay on top, and turns the
 * overlay's selected region of the current page into a bitmap for BitmapActivity. onCreate opens
 * the file named by the "filePath" extra, attaches a page adapter and a listener, then wires the
 * buttons and styles the overlay. The listener and the next/back buttons share pageNumber, and the
 * listener also dims the buttons at either end. Cropping runs on an IO coroutine and returns to
 * the main thread to close the progress dialog and launch BitmapActivity.
 */
package com.calmevio.pdflibrary

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity as ResetAdTask
import com.artifex.mupdfdemo.Hit
import com.artifex.mupdfdemo.MuPDFCore
import com.artifex.mupdfdemo.MuPDFPageAdapter
import com.artifex.mupdfdemo.MuPDFReaderViewListener
import com.artifex.mupdfdemo.OutlineActivityData
import com.artifex.mupdfdemo.PageView
import com.artifex.mupdfdemo.R
import com.artifex.mupdfdemo.databinding.ActivityExtractPageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class ExtractPageActivity : ResetAdTask() {

    private lateinit var muPDFCore: MuPDFCore

    private var mPageSliderRes = 0

    private var pageNumber = 0

    private var filePath: String? = null

    lateinit var binding: ActivityExtractPageBinding

    private lateinit var mProgressDialog: ProgressDialog


    /**
     * Returns fractions of the overlay's size rather than a rectangle: left and top are offsets,
     * while right and bottom hold the width and height ratios. For example, an overlay of
     * 1000x2000 with a crop rect at left 100, top 400, size 500x1000 gives RectF(0.1, 0.2, 0.5,
     * 0.5).
     */
    val cropAspectPoint: RectF
        get() {
            val cropViewRect = binding.overlayView.cropViewRect
            val top = cropViewRect.top / binding.overlayView.height
            val left = cropViewRect.left / binding.overlayView.width
            val widthRatio = cropViewRect.width() / binding.overlayView.width
            val heightRatio = cropViewRect.height() / binding.overlayView.height

            return RectF(left, top, widthRatio, heightRatio)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExtractPageBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initPDF()

        initViews()

    }

    private fun cropPageToImage() {

        mProgressDialog.setMessage("Cropping...")
        mProgressDialog.show()

        CoroutineScope(Dispatchers.IO).launch {
            // The cast assumes the reader's current child is a PageView, and it throws otherwise.
            val currentChild = binding.muPdfMupdfreaderview.currentChild as PageView
            var croppedBitmap: Bitmap? = null
            val original = currentChild.mEntireBm

            // This is a single snapshot of the overlay fractions: left and top act as the origin
            // and right and bottom as the size, both multiplied by the page bitmap's w and h
            // below.
            val cropAspectPoint = cropAspectPoint

            val w = original.width
            val h = original.height

            var xPos = binding.muPdfMupdfreaderview!!.xPos
            var yPos = binding.muPdfMupdfreaderview!!.yPos
            val scale = binding.muPdfMupdfreaderview!!.scale
            if (xPos > 0)
                xPos = 0f
            if (yPos > 0)
                yPos = 0f

            // The page bitmap is scaled by the reader's zoom, so w=1000 at scale 2 becomes 2000
            // pixels wide.
            val resizedBitmap = Bitmap.createScaledBitmap(
                original, (w * scale).toInt(),
                (h * scale).toInt(), false
            )

            // Offsets are pan positions (clamped to at most zero above), so the w by h window
            // starts where the visible area begins in the scaled bitmap; where a scale below 1 or a
            // pan near the edge leaves the scaled page, the window stays blank.
            val finalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            Canvas(finalBitmap).drawBitmap(resizedBitmap, xPos, yPos, null)

            // Example: with w=1000, h=1400 and fractions (0.1, 0.2, 0.5, 0.5), the crop starts at
            // x=100, y=280 and is 500x700. The region must lie inside finalBitmap, because
            // Bitmap.createBitmap rejects one that reaches past its edges.
            croppedBitmap = Bitmap.createBitmap(
                finalBitmap,
                (w * cropAspectPoint.left).toInt(), (h * cropAspectPoint.top).toInt(),
                (w * cropAspectPoint.right).toInt(), (h * cropAspectPoint.bottom).toInt()
            )

            // The bitmap is stored before startActivity below, so it is in place when
            // BitmapActivity is launched.
            BitmapActivity.setBitmapCropped(croppedBitmap)

            // Dismissing the dialog and starting an activity have to happen on the main thread.
            withContext(Dispatchers.Main) {
                mProgressDialog.dismiss()
                startActivity(Intent(this@ExtractPageActivity, BitmapActivity::class.java))
            }

        }

    }

    private fun initPDF() {
        filePath = if (intent.hasExtra("filePath")) intent.getStringExtra("filePath") else null
        // The dialog is created before the file is opened, so cropPageToImage can use it even when
        // opening fails.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setTitle("Loading...")
        // When opening fails, reloadMuPDF is skipped: the reader view gets no adapter or listener.
        muPDFCore = openFile(filePath) ?: return
        reloadMuPDF()
    }

    private fun initViews() {

        binding.imgIconBack.setOnClickListener { onBackPressed() }
        binding.next.setOnClickListener {
            // The listener's onMoveToChild later overwrites pageNumber with the index actually
            // shown. Disabled buttons stop taps past either end.
            pageNumber += 1
            binding.muPdfMupdfreaderview.setDisplayedViewIndex(pageNumber)
        }
        binding.back.setOnClickListener {
            pageNumber -= 1
            binding.muPdfMupdfreaderview.setDisplayedViewIndex(pageNumber)
        }
        binding.toImage.setOnClickListener { cropPageToImage() }

        binding.overlayView.setTargetAspectRatio(2.25f)
        binding.overlayView.setFreestyleCropMode(1)
        binding.overlayView.setDimmedColor(resources.getColor(R.color.ucrop_color_default_dimmed))
        binding.overlayView.setCircleDimmedLayer(false)
        binding.overlayView.setShowCropFrame(true)
        binding.overlayView.setCropFrameColor(resources.getColor(R.color.ucrop_color_default_crop_frame))
        binding.overlayView.setCropFrameStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))
        binding.overlayView.setShowCropGrid(false)
    }

    /**
     * Sets the muPDFCore field and also returns it. Any Exception or OutOfMemoryError is logged
     * and yields null, and the field is left as it was.
     */
    private fun openFile(path: String?): MuPDFCore? {
        Log.e("TAG", "Trying to open $path")
        try {
            muPDFCore = MuPDFCore(this, path)
            // New file: drop the old outline data
            OutlineActivityData.set(null)
        } catch (e: java.lang.Exception) {
            Log.e("TAG", "openFile catch:" + e)
            return null
        } catch (e: java.lang.OutOfMemoryError) {
            //  out of memory is not an Exception, so we catch it separately.
            Log.e("TAG", "openFile catch: OutOfMemoryError " + e)
            return null
        }
        return muPDFCore
    }

    private fun reloadMuPDF() {

        binding.muPdfMupdfreaderview!!.adapter = MuPDFPageAdapter(this@ExtractPageActivity, this.muPDFCore)

        run {

            // Example: 5 pages gives increment max(4, 1) = 4 and a result of (4 + 9) / 4 * 2 = 6.
            // One page gives increment 1 and a result of 20.
            val increment: Int = max((muPDFCore.countPages() - 1).toDouble(), 1.0).toInt()

            mPageSliderRes = (increment + 9) / increment * 2
        }


        try {
            // pageNumber is still 0 on the first load. A failure here is printed, not rethrown.
            binding.muPdfMupdfreaderview.setDisplayedViewIndex(pageNumber)
        } catch (p: Exception) {
            p.printStackTrace()
        }

        binding.muPdfMupdfreaderview.setBackgroundColor(Color.LTGRAY)
        binding.muPdfMupdfreaderview.setHorizontalScrolling(true)
        binding.muPdfMupdfreaderview.setPageByPage(true)
        setListener()

    }

    private fun setAlpha(imageButton: ImageButton, enable: Boolean) {

        // Dimmed buttons are also disabled, so back cannot go below page 0 and next cannot go past
        // the last page.
        imageButton.alpha = if (enable) 1.0f else 0.34f
        imageButton.isEnabled = enable
    }


    private fun setListener() {

        setMuPDFReaderViewListener()

    }

    private fun setMuPDFReaderViewListener() {
        binding.muPdfMupdfreaderview.setListener(object : MuPDFReaderViewListener {

            override fun onTapMainDocArea() {

            }

            override fun onDocMotion() {

            }

            override fun onHit(item: Hit) {

            }

            // Example: with index 0 of 3 pages, the counter reads "1 / 3", back is disabled and
            // next is enabled.
            override fun onMoveToChild(i: Int) {

                pageNumber = i
                binding.tvCount.text = String.format("%d / %d", i + 1, muPDFCore.countPages())
                setAlpha(binding.back, i > 0)
                setAlpha(binding.next, i < muPDFCore.countPages() - 1)


            }



        })
    }
}
