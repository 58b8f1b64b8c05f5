/*
 * Shows a screen of conversion options, acts on activity results that come back to it, and starts
 * native ad loads unless the user is premium or has removed ads. onCreate inflates the layout,
 * checks each required view by hand, fills an ActivityConvertToolBinding, gives seven views
 * numbered click listeners, then requests up to two native ads. onActivityResult branches on the
 * request code. One code opens a returned file in PDFViewEditorActivity and another shows an
 * interstitial. A third sends a list of image URIs to the server, and any other code sends a
 * single file to the server. Both server paths show a ProgressDialog2 and pass it to the response
 * object.
 */
package com.excel.spreadsheet.reader.activities.convert

import callbacks.ConfigPending


import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings

import app.dialog.SharedHelper

import com.excel.spreadsheet.reader.MyApplication
import com.excel.spreadsheet.reader.R
import com.excel.spreadsheet.reader.activities.PDFViewEditorActivity
import com.excel.spreadsheet.reader.apis.OpenAIServer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

import app.convert.ConvertServerResponse
import app.convert.ConvertToolClickListener
import app.convert.ImageToPdfServerResponse

import databinding.ActivityConvertToolBinding

import java.io.File

import app.eventbus.AdLoadingController

import app.ads.InterstitialAdManager
import app.ads.NativeAdCardInflater
import app.ads.AdLoadFailureListener

import databinding.ActivityFileBrowserBinding

import analytics.Analytics

import app.files.BaseActivity
import app.files.ProgressDialog2

import app.dialogs.ProgressDialogClickListener as DialogClickListener

/**
 * Keeps its only instance state in binding, which onCreate assigns before any listener or ad
 * handler is created.
 */
class ConvertToolActivity : BaseActivity() {
    companion object {
        const val zero = 0
    }

    /**
     * lateinit: reading it before onCreate reaches the assignment throws
     * UninitializedPropertyAccessException, and when a required view is missing onCreate throws
     * before it is ever set.
     */
    lateinit var binding: ActivityConvertToolBinding

    /**
     * Acts only on a result code of -1 and dispatches by request code. 77 opens the returned file
     * in the viewer, 99 shows an interstitial, 2312 converts a list of selected images, and every
     * other code converts a single returned file. A null data intent makes every branch do nothing
     * except 99, which passes it on as it is.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?){
        // super runs first, so the base class sees every result, including the ones this method
        // ignores.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1) {
            if (requestCode != 77) {
                if (requestCode != 99) {
                    // Reaching here means the code is neither 77 nor 99. Any code other than 2312
                    // takes the single-file path below, while 2312 takes the image-list path in
                    // the else branch.
                    if (requestCode != 2312) {
                        if (data != null) {
                            // The path comes back as a string extra. A missing extra skips the
                            // conversion silently, with no dialog or message.
                            val filePath = data.getStringExtra("file_path")
                            if (filePath!=null) {
                                val file = File(filePath)
                                val myApplication = MyApplication.getInstance()
                                Analytics.logEvent("btn_convert_file_to_pdf_click")
                                // The dialog is shown before the upload starts, and the same
                                // instance goes to both the close button listener and
                                // ConvertServerResponse.
                                val progressDialog = ProgressDialog2(this@ConvertToolActivity)
                                progressDialog.show()
                                progressDialog.findViewById<TextView>(R.id.close)
                                    .setOnClickListener(DialogClickListener(4, this@ConvertToolActivity, progressDialog))
                                // Submits the file through the shared server instance. The outcome
                                // is not returned here; it goes to the ConvertServerResponse
                                // object passed in.
                                OpenAIServer.INSTANCE.submitFile2Text(
                                    this@ConvertToolActivity,
                                    file,
                                    ConvertServerResponse(this@ConvertToolActivity, progressDialog)
                                )
                            }
                        }
                    } else if (data != null && data.hasExtra("EXTRA_SELECTED_URI_LIST")) {
                        val myApplication = MyApplication.getInstance()
                        Analytics.logEvent("start_convert_images_to_docx")
                        // getParcelableArrayListExtra yields null when the extra holds no list of
                        // the requested type. A null list skips the whole branch, including the
                        // dialog.
                        val parcelableArrayListExtra =
                            data.getParcelableArrayListExtra<Uri>("EXTRA_SELECTED_URI_LIST")
                        if (parcelableArrayListExtra != null) {
                            val message = getString(R.string.converting_images_to_pdf)
                            val progressDialog = ProgressDialog2(this@ConvertToolActivity)
                            (progressDialog.binding.icon as ImageView).setImageResource(R.drawable.lottie_working)
                            (progressDialog.binding.messageText as TextView).text = message
                            // The icon and message are set before show, so the dialog first
                            // appears with its final content.
                            progressDialog.show()
                            // Only exceptions thrown while the request is being submitted are
                            // caught. In that case the event is logged, a toast is shown and the
                            // dialog is dismissed so it does not stay on screen.
                            try {
                                OpenAIServer.INSTANCE.submitMultiImg2Docx(
                                    this@ConvertToolActivity,
                                    parcelableArrayListExtra,
                                    ImageToPdfServerResponse(this@ConvertToolActivity, progressDialog)
                                )
                            } catch (e:Exception) {
                                e.printStackTrace()
                                val currentApplication = MyApplication.getInstance()
                                Analytics.logEvent("img_to_pdf_on_failed_by_exception")
                                Toast.makeText(this@ConvertToolActivity, getString(R.string.err_unknown_internet), 0).show()
                                progressDialog.dismiss()
                            }
                        }
                    }
                } else {
                    // The result intent, possibly null, is handed unchanged to ConfigPending
                    // together with this activity, and the interstitial manager receives that
                    // object.
                    InterstitialAdManager.showInterstitial(
                        this@ConvertToolActivity,
                        ConfigPending(7, this@ConvertToolActivity, data)
                    )
                }
            } else if (data != null) {
                // Reads the same file_path extra as the conversion branch, but here the file is
                // opened for viewing instead of uploaded.
                val filePath = data.getStringExtra("file_path")
                if (filePath!=null) {
                    val file = File(filePath)
                    val fromFile: Uri
                    // FileProvider builds a content URI under the authority made of the package
                    // name plus .provider. If that throws, for example for a file outside the
                    // provider's configured paths, the code falls back to a plain file URI so the
                    // viewer still gets a URI.
                    val uriForFile: Uri = try {
                        FileProvider.getUriForFile(
                            this@ConvertToolActivity,
                            "$packageName.provider",
                            file
                        )
                    } catch (e:Exception) {
                        fromFile = Uri.fromFile(file)
                        e.printStackTrace()
                        fromFile
                    }
                    val viewerIntent =
                        Intent(this@ConvertToolActivity, PDFViewEditorActivity::class.java)
                    // Assigning flags replaces any earlier flags, and addFlags then ORs in 2 or 1,
                    // which is 3. Reversing the two steps would drop those bits.
                    viewerIntent.flags = 603979776
                    viewerIntent.addFlags(2 or 1)
                    viewerIntent.setData(uriForFile)
                    // Besides the URI, the viewer gets the raw path and for_convert set to true.
                    viewerIntent.putExtra("filePath", file.path)
                    viewerIntent.putExtra("for_convert", true)
                    startActivity(viewerIntent)
                }
            }
        }
    }
    /**
     * Binds views by hand instead of through a generated inflate call. Only when every lookup
     * succeeds does it set the content view, attach listeners and start ad loads. Otherwise it
     * throws a NullPointerException that names the first missing view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = this.layoutInflater
        // Inflated with no parent and attachToRoot false. The root is later cast to
        // RelativeLayout, so the layout's root must be of that type or the cast throws
        // ClassCastException.
        val inflate = layoutInflater.inflate(R.layout.activity_convert_tool, null, false)
        // missingId is set to each outer lookup's ID before that lookup runs. For example, if
        // option_pdf is absent, missingId is still R.id.option_pdf when control falls through to
        // the final throw.
        var missingId = R.id.image_back
        // The nullable cast turns a missing view into null, but a view of a different class throws
        // ClassCastException instead of reaching the missing-view message.
        val imageView = ViewBindings.findChildViewById<View>(inflate, R.id.image_back) as ImageView?
        if (imageView != null) {
            missingId = R.id.option_word
            val optionWord = ViewBindings.findChildViewById<View>(inflate, R.id.option_word) as LinearLayout?
            if (optionWord != null) {
                missingId = R.id.option_excel
                val optionExcel = ViewBindings.findChildViewById<View>(inflate, R.id.option_excel) as LinearLayout?
                if (optionExcel != null) {
                    missingId = R.id.option_pdf
                    val optionPdf = ViewBindings.findChildViewById<View>(inflate, R.id.option_pdf) as LinearLayout?
                    if (optionPdf != null) {
                        missingId = R.id.option_image
                        val optionImage = ViewBindings.findChildViewById<View>(inflate, R.id.option_image) as LinearLayout?
                        if (optionImage != null) {
                            missingId = R.id.option_ppt
                            val optionPpt = ViewBindings.findChildViewById<View>(inflate, R.id.option_ppt) as LinearLayout?
                            if (optionPpt != null) {
                                missingId = R.id.option_csv
                                val optionCsv = ViewBindings.findChildViewById<View>(inflate, R.id.option_csv) as LinearLayout?
                                if (optionCsv != null) {
                                    missingId = R.id.content_frame
                                    val frameLayout = ViewBindings.findChildViewById<View>(inflate, R.id.content_frame) as FrameLayout?
                                    if (frameLayout != null) {
                                        missingId = R.id.premiumBtn
                                        val premiumBtn = ViewBindings.findChildViewById<View>(inflate, R.id.premiumBtn) as LinearLayout?
                                        if (premiumBtn != null) {
                                            missingId = R.id.recent_card
                                            val recentCardView = ViewBindings.findChildViewById<View>(inflate, R.id.recent_card)
                                            if (recentCardView != null) {
                                                // Bind the views of the included recent card layout
                                                var childId = 2131296335
                                                // childId tracks the inner lookups the same way
                                                // missingId tracks the outer ones. Its failure is
                                                // reported by the throw right after this block,
                                                // using recentCardView's resources.
                                                val placeholderTop = ViewBindings.findChildViewById<View>(recentCardView, 2131296335)
                                                if (placeholderTop != null) {
                                                    childId = 2131296338
                                                    val placeholderMiddle = ViewBindings.findChildViewById<View>(recentCardView, 2131296338)
                                                    if (placeholderMiddle != null) {
                                                        childId = 2131296330
                                                        val placeholderBottom = ViewBindings.findChildViewById<View>(recentCardView, 2131296330)
                                                        if (placeholderBottom != null) {
                                                            childId = 2131296657
                                                            val adFrame = ViewBindings.findChildViewById<View>(recentCardView, 2131296657) as FrameLayout?
                                                            if (adFrame != null) {
                                                                childId = 2131296702
                                                                // This CardView and the views checked just after it
                                                                // are only tested for presence; no reference to them
                                                                // is kept.
                                                                if (ViewBindings.findChildViewById<View>(recentCardView, 2131296702) as CardView? != null) {
                                                                    childId = R.id.recent_card
                                                                    if (ViewBindings.findChildViewById<View>(recentCardView, R.id.recent_card) as ShimmerFrameLayout? != null) {
                                                                        childId = 2131296834
                                                                        if (ViewBindings.findChildViewById<View>(recentCardView, 2131296834) as CardView? != null) {
                                                                            childId = 2131297199
                                                                            val placeholderImage = ViewBindings.findChildViewById<View>(recentCardView, 2131297199)
                                                                            if (placeholderImage != null) {
                                                                                // The recent card binding is built from the views
                                                                                // found above, with 7 as its last argument.
                                                                                // recentCardView must be a CardView or this cast
                                                                                // throws.
                                                                                val recentCard = ActivityFileBrowserBinding(
                                                                                    recentCardView as CardView, placeholderTop, placeholderMiddle,
                                                                                    placeholderBottom, adFrame, placeholderImage, 7)
                                                                                // Lookups resume on the outer tree here, so
                                                                                // missingId is updated again before each one.
                                                                                missingId = R.id.title1
                                                                                val relativeLayout = ViewBindings.findChildViewById<View>(inflate, R.id.title1) as RelativeLayout?
                                                                                if (relativeLayout != null) {
                                                                                    missingId = R.id.tv_premium
                                                                                    val textView = ViewBindings.findChildViewById<View>(inflate, R.id.tv_premium) as TextView?
                                                                                    if (textView != null) {
                                                                                        // The binding is filled field by field. The title
                                                                                        // and premium views are checked above but not stored
                                                                                        // in it.
                                                                                        val activityConvertToolBinding = ActivityConvertToolBinding()
                                                                                        activityConvertToolBinding.root = inflate as RelativeLayout
                                                                                        activityConvertToolBinding.imageBack = imageView
                                                                                        activityConvertToolBinding.optionWord = optionWord
                                                                                        activityConvertToolBinding.optionExcel = optionExcel
                                                                                        activityConvertToolBinding.optionPdf = optionPdf
                                                                                        activityConvertToolBinding.optionImage = optionImage
                                                                                        activityConvertToolBinding.optionPpt = optionPpt
                                                                                        activityConvertToolBinding.optionCsv = optionCsv
                                                                                        activityConvertToolBinding.contentFrame = frameLayout
                                                                                        activityConvertToolBinding.recentCard = recentCard
                                                                                        // binding must be assigned before the ad block
                                                                                        // below, which reads binding.contentFrame.
                                                                                        binding = activityConvertToolBinding
                                                                                        setContentView(binding.root)
                                                                                        // Each view gets its own ConvertToolClickListener
                                                                                        // with a distinct index from 0 to 6, so the seven
                                                                                        // instances differ only by that number.
                                                                                        binding.imageBack.setOnClickListener(ConvertToolClickListener(this, 0))
                                                                                        binding.optionWord.setOnClickListener(ConvertToolClickListener(this, 1))
                                                                                        binding.optionCsv.setOnClickListener(ConvertToolClickListener(this,2))
                                                                                        binding.optionPpt.setOnClickListener(ConvertToolClickListener(this, 3))
                                                                                        binding.optionImage.setOnClickListener(ConvertToolClickListener(this,4))
                                                                                        binding.optionExcel.setOnClickListener(ConvertToolClickListener(this, 5))
                                                                                        binding.optionPdf.setOnClickListener(ConvertToolClickListener(this, 6))
                                                                                        // The controller gets onLoadFailed directly when ads
                                                                                        // are skipped. It is also handed to the native ad
                                                                                        // handler and to the failure listener of the first
                                                                                        // load.
                                                                                        val adLoadingController = AdLoadingController(
                                                                                            this, 27)

                                                                                        // Premium and ad-free users get no native ad
                                                                                        run loadNativeAd@{
                                                                                            // Both flags live in the same SharedPreferences
                                                                                            // file, named after the app_name string and opened
                                                                                            // with mode 0. Missing keys default to false, so
                                                                                            // without stored flags the ad is requested.
                                                                                            try {
                                                                                                val sharedPreferences = MyApplication.getAppInstance().getSharedPreferences(MyApplication.getAppInstance().getString(R.string.app_name), 0)
                                                                                                sharedPreferences.edit()
                                                                                                val premiumpref = sharedPreferences.getBoolean("Premium", false)
                                                                                                val sharedPreferencesad = MyApplication.getAppInstance().getSharedPreferences(MyApplication.getAppInstance().getString(R.string.app_name), 0)
                                                                                                sharedPreferencesad.edit()
                                                                                                val adsRemove = sharedPreferencesad.getBoolean("RemoveAd", false)
                                                                                                if (premiumpref) {
                                                                                                    // Premium is checked before RemoveAd, but either one
                                                                                                    // alone leads to the same onLoadFailed call. The
                                                                                                    // labeled return leaves only the run block, not
                                                                                                    // onCreate.
                                                                                                    adLoadingController.onLoadFailed()
                                                                                                    return@loadNativeAd
                                                                                                } else if (adsRemove) {
                                                                                                    adLoadingController.onLoadFailed()
                                                                                                    return@loadNativeAd
                                                                                                }
                                                                                            } catch (e: Exception) {
                                                                                                // If reading preferences throws, the exception is
                                                                                                // printed and the ad is still requested, so a
                                                                                                // failure here is treated as neither premium nor
                                                                                                // ad-free.
                                                                                                e.printStackTrace()
                                                                                            }
                                                                                            val builder =
                                                                                                AdLoader.Builder(
                                                                                                    this@ConvertToolActivity,
                                                                                                    "ca-app-pub-0000000000000000/0000000000",
                                                                                                )
                                                                                            // The native ad handler receives the controller,
                                                                                            // this activity and binding.contentFrame.
                                                                                            builder.forNativeAd(NativeAdCardInflater(adLoadingController,this,binding.contentFrame))
                                                                                            // The listener is attached to the builder before
                                                                                            // build and loadAd run in the same chain, so it is
                                                                                            // in place when the request starts.
                                                                                            builder.withAdListener(AdLoadFailureListener(adLoadingController, 0)).build().loadAd(
                                                                                                AdRequest.Builder().build()
                                                                                            )
                                                                                        }

                                                                                        // SharedHelper is created before the preference
                                                                                        // check, so it exists even when the second load is
                                                                                        // skipped.
                                                                                        val sharedHelper = SharedHelper(14)

                                                                                        // Repeats the preference check for a second native
                                                                                        // ad load. Here a premium or ad-free user ends
                                                                                        // onCreate with return, after the first block has
                                                                                        // normally already called onLoadFailed.
                                                                                        try {
                                                                                            val sharedPreferences = MyApplication.getAppInstance().getSharedPreferences(MyApplication.getAppInstance().getString(R.string.app_name), 0)
                                                                                            sharedPreferences.edit()
                                                                                            val premiumpref = sharedPreferences.getBoolean("Premium", false)
                                                                                            val sharedPreferencesad = MyApplication.getAppInstance().getSharedPreferences(MyApplication.getAppInstance().getString(R.string.app_name), 0)
                                                                                            sharedPreferencesad.edit()
                                                                                            val adsRemove = sharedPreferencesad.getBoolean("RemoveAd", false)
                                                                                            if (premiumpref) {
                                                                                                return
                                                                                            } else if (adsRemove) {
                                                                                                return
                                                                                            }
                                                                                        } catch (e: Exception) {
                                                                                            e.printStackTrace()
                                                                                        }
                                                                                        val builder = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                                                                                        // The second load uses ConfigPending as its native
                                                                                        // ad handler and gives sharedHelper to both that
                                                                                        // handler and the failure listener, so the two loads
                                                                                        // do not share a controller.
                                                                                        builder.forNativeAd(ConfigPending(20, sharedHelper, this))
                                                                                        val adListener = AdLoadFailureListener(sharedHelper, 2)
                                                                                        builder.withAdListener(adListener).build().loadAd(
                                                                                            AdRequest.Builder().build()
                                                                                        )
                                                                                        // This return is the only normal exit once the
                                                                                        // second load is requested. Falling past it means a
                                                                                        // view was missing.
                                                                                        return
                                                                                    }
                                                                                }
                                                                                // Reached only when title1 or tv_premium is missing,
                                                                                // and missingId then names whichever of the two
                                                                                // failed.
                                                                                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when any view inside the recent card is
                                                // missing. childId names it, resolved through
                                                // recentCardView's resources.
                                                throw NullPointerException("Missing required view with ID: " + recentCardView.resources.getResourceName(childId))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when an outer lookup before the inner card checks returns null, including the
        // recent card itself. getResourceName turns missingId into a readable resource name for
        // the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
    }
}
