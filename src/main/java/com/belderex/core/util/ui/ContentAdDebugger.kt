/*
 * Shows a dialog with one content ad's bitmap and an HTML summary of the device, current screen,
 * ad size, state, placement and network details. The constructor wires a close button and a
 * screenshot button. The screenshot button copies a plain-text version of the summary to the
 * clipboard, renders the dialog frame to a PNG in the cache folder and offers it through a share
 * chooser. For AATKit banners the network name and key id are read by reflection from the
 * placement layout's loaded ad. For AATKit native ads the network name passed in is used instead.
 */
package com.belderex.core.util.ui

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.Html
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.R
import com.belderex.core.util.observeUntil
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.ad.BannerAd
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContentAdDebugger(context: Context, val bitmap: LiveData<Bitmap>, val width: Int, val height: Int,
                        val state: Int, val adType: String, val placementId: String,
                        val aatKitNetworkName: String, val adTag: String,
                        bannerPlacementLayout: BannerPlacementLayout?): Dialog(context) {

    /**
     * Both stay "EMPTY" unless the init block finds a value for the matching ad type; networkKeyId
     * is only filled for banners.
     */
    var networkName = "EMPTY"
    var networkKeyId = "EMPTY"

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps don't close the dialog; in this code only the close button
        // calls dismiss.
        setCancelable(false)
        setContentView(R.layout.content_debugger_layout)

        // The image is set once a non-null bitmap arrives, which may be after the dialog is
        // already showing.
        bitmap.observeUntil({ it != null }) {
            if (it != null) {
                findViewById<ImageView>(R.id.debug_ad_image)!!.setImageBitmap(it)
            }
        }

        findViewById<TextView>(R.id.debug_ad_close)!!.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.debug_ad_screenshot)!!.setOnClickListener { view ->
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Uses the plain-text form, so the clipboard holds readable lines and the full,
            // untruncated network key id.
            val clip = ClipData.newPlainText("simple text", getDebugInfo(false))
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, "Content ad debug info saved to clipboard", Toast.LENGTH_LONG).show()

            val container = findViewById<ConstraintLayout>(R.id.content_debugger_frame)!!
            // Captures the whole debugger frame, including the info text, not only the ad image.
            container.getBitmap().observeUntil({it != null}) {
                if (it != null)
                    try {
                        val imagesFolder = File(view.context.cacheDir, "images")
                        imagesFolder.mkdirs()
                        // Each screenshot overwrites the same images/image.png file in the app's
                        // cache directory.
                        val fos = FileOutputStream(imagesFolder.toString() + "/image.png")
                        it.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.close()

                        val newFile = File(imagesFolder, "image.png")
                        // Turns the file into a content URI under the "com.belderex" authority, so
                        // the receiving app reads it through a granted permission rather than a
                        // file path.
                        val contentUri = FileProvider.getUriForFile(view.context, "com.belderex", newFile)

                        if (contentUri != null) {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            // Gives the chosen app temporary read access to the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            shareIntent.setDataAndType(contentUri, view.context.contentResolver.getType(contentUri))
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                            view.context.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
                        }
                    } catch (e: IOException) {
                        Toast.makeText(context, "Could not save the screenshot", Toast.LENGTH_LONG).show()
                    }
            }
        }

        // These assignments have to come before the info text is built below, because getDebugInfo
        // reads networkName and networkKeyId.
        if (adType == "aatkit_banner" && bannerPlacementLayout != null) {
            networkName = getNetworkName(bannerPlacementLayout)
            networkKeyId = getNetworkKeyId(bannerPlacementLayout)
        }

        if (adType == "aatkit_native" && aatKitNetworkName.isNotBlank()) {
            networkName = aatKitNetworkName
        }

        // Html.fromHtml renders the bold labels and line breaks of the HTML form.
        findViewById<TextView>(R.id.debug_ad_info)!!.text = Html.fromHtml(getDebugInfo(true))
    }

    private fun getDebugInfo(isHtml: Boolean): String {
        val date = Date()
        // Formats the time in the device's time zone with no zone suffix, for example
        // 2000-01-31T14:05:09.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val formattedDate = df.format(date)

        val deviceName = "${Build.BRAND} ${Build.MODEL}"
        val osVersion = "${Build.VERSION.RELEASE} (sdk ${Build.VERSION.SDK_INT})"
        val dimension = "$width x $height"

        var debug = "<b>Date & time:</b> $formattedDate" +
                "<br/><b>Device name:</b> $deviceName" +
                "<br/><b>OS version:</b> $osVersion" +
                "<br/><b>Current screen:</b> ${AppModule.firebase.analytics().currentScreen}" +
                "<br/><b>Content Ad size:</b> $dimension" +
                "<br/><b>Content Ad state:</b> ${getContentAdState()}" +
                "<br/><b>Placement ID:</b> $placementId" +
                "<br/><b>Ad Integration type:</b> $adType" +
                "<br/><b>AATKit network:</b> $networkName" +
                "<br/>"
        // Only banners show a key id. In HTML form, an id longer than 12 characters is shortened
        // to "..." plus its last 10 characters, so a 20-character id shows characters 11 to 20.
        debug += if (adType == "aatkit_banner")
            "<b>AATKit network key id:</b> ${if (networkKeyId.length > 12 && isHtml) "..." + networkKeyId.substring(networkKeyId.length - 10, networkKeyId.length) else networkKeyId}<br/>"
        else
            ""

        debug += if (adTag.isNotBlank()) "<b>Ad tag:</b> $adTag<br/>" else ""

        return if (!isHtml)
            // The plain form turns each break into a newline and strips the bold tags; the other
            // text stays as written.
            debug.replace("<br/>", "\n").replace("<b>", "").replace("</b>", "")
        else
            debug
    }

    private fun getContentAdState(): String {
        // Any value outside 0 to 3, such as -1 or 4, is shown as "Unknown state".
        return when (state) {
            0 -> "Initial state"
            1 -> "Loading ad"
            2 -> "Ad finished loading"
            3 -> "No ad found"
            else -> "Unknown state"
        }
    }

    private fun getNetworkName(bannerPlacementLayout: BannerPlacementLayout): String {
        try {
            // getDeclaredField looks only at fields declared on the layout's exact runtime class;
            // if no such field exists it throws, and the catch returns "ERROR".
            val field = bannerPlacementLayout.javaClass.getDeclaredField("loadedAd")
            field.setAccessible(true)

            // Returns "ERROR" when the field holds null or anything other than a BannerAd.
            return if (field.get(bannerPlacementLayout) is BannerAd) (field.get(bannerPlacementLayout) as BannerAd).config.network.name
            else "ERROR"
        } catch (e: Exception) {
            return "ERROR"
        }
    }

    private fun getNetworkKeyId(bannerPlacementLayout: BannerPlacementLayout): String {
        return try {
            val field = bannerPlacementLayout.javaClass.getDeclaredField("loadedAd")
            field.setAccessible(true)

            // Same lookup as getNetworkName, but it returns the loaded ad's configured adId.
            return if (field.get(bannerPlacementLayout) is BannerAd) (field.get(bannerPlacementLayout) as BannerAd).config.adId
            else "ERROR"
        } catch (e: Exception) {
            return "ERROR"
        }
    }
}
