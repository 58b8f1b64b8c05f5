/*
 * Displays one cropped bitmap handed over through a static slot. setBitmapCropped must store the
 * bitmap before this screen's onCreate runs, because onCreate reads the slot into the image view
 * only once.
 */
package com.calmevio.pdflibrary

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.artifex.mupdfdemo.databinding.ActivityBitmapBinding

/** Shows the page part that ExtractPageActivity cropped and handed over with setBitmapCropped. */
class BitmapActivity : AppCompatActivity() {
    lateinit var binding: ActivityBitmapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBitmapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.img.setImageBitmap(bitmapCropped)
    }

    companion object {
        /**
         * Lives in the companion, so it outlasts any single screen. If it is null, the image view
         * shows nothing.
         */
        private var bitmapCropped: Bitmap? = null

        fun setBitmapCropped(bitmap: Bitmap?) {
            bitmapCropped = bitmap
        }
    }
}
