/*
 * Places a small round ad-debug button in the top-end corner of a Box and, on tap, opens a dialog
 * showing a snapshot of an optional view, a heading and the first string of the debug pair.
 * Tapping the button captures the view into remembered state before the dialog opens. The dialog's
 * Share action passes the composed dialog body to shareAdDebug. That function copies the second
 * string to the clipboard, writes a PNG of the body to the cache directory, and offers the image
 * with that string through the system share chooser.
 */
package com.belderex.ui.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider

import coil.compose.rememberAsyncImagePainter

import com.belderex.core.base.util.ui.toBitmap
import com.belderex.ui.R
import com.belderex.ui.basics.RichText
import com.belderex.ui.navigation.CyreZaDialog
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.noRippleClickable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.io.use

/**
 * The first value of debugInfo is rendered in the dialog, and the second is used only as the
 * copied and shared text. shareView is the view captured when the button is tapped.
 */
@Composable
fun BoxScope.AdDebugDialog(
    debugInfo: Pair<String, String>,
    shareView: View? = null,
    context: Context = LocalContext.current,
) {
    // These states survive recomposition, so capturedBitmap and shareContentView keep their values
    // between openings of the dialog.
    var isVisible by remember { mutableStateOf(false) }
    var capturedBitmap by remember { mutableStateOf<Bitmap?>(null) }
    var shareContentView by remember { mutableStateOf<View?>(null) }
    val (debugTitle, debugDetails) = debugInfo
    Box(
        Modifier
            .align(Alignment.TopEnd)
            .padding(2.dp)
            .noRippleClickable {
                // Keep the previous capture when the view is missing or not laid out yet
                shareView?.takeIf { it.height > 0 && it.width > 0 }?.let { capturedBitmap = it.toBitmap() }
                isVisible = true
            }
            .background(
                color = Color.Black.copy(alpha = 0.5f),
                shape = CircleShape)
            .size(32.dp)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {

        // The icon is decorative, so it has no content description.
        Image(rememberAsyncImagePainter(model = R.drawable.ic_ad_debug), null)
    }

    // The dialog is in composition only while isVisible is true, and both dismiss callbacks reset
    // it to false.
    if (isVisible) {
        // Share does nothing until AndroidView has created the embedded ComposeView and stored it
        // in shareContentView.
        CyreZaDialog(
                showDialog = isVisible,
                dismissRequest = { isVisible = false },
                onDismiss = { isVisible = false },
                confirmText = "Share",
                cancelText = "Cancel",
                onConfirm = {
                    shareContentView?.let { view ->
                        shareAdDebug(
                            context = context,
                            shareView = view,
                            raw = debugDetails
                        )
                    }
                },
                content = {
                AndroidView(factory = { ctx ->
                    ComposeView(ctx).apply {
                        // Hosting the body in a ComposeView gives an Android View that
                        // shareAdDebug can draw into a bitmap.
                        setContent {
                            Column(
                                modifier = Modifier
                                    .background(CyreZaTheme.colors.background)
                                    .padding(8.dp)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The snapshot appears only if a tap has produced a capture at
                                // some point.
                                capturedBitmap?.let {
                                    Image(
                                        bitmap = it.asImageBitmap(),
                                        contentDescription = null,
                                        modifier = Modifier.padding(8.dp)
                                    )
                                }

                                Text(
                                    modifier = Modifier
                                        .padding(vertical = 8.dp)
                                        .fillMaxWidth(),
                                    color = CyreZaTheme.colors.textPrimary,
                                    text = "Debug Ad",
                                    style = CyreZaTheme.typography.labelLarge
                                )
                                RichText(
                                    Modifier.fillMaxWidth(),
                                    debugTitle
                                )
                            }
                        }
                        // This runs when AndroidView creates the view. Storing the view lets Share
                        // render exactly what the dialog body shows, including the snapshot and
                        // the title.
                        shareContentView = this
                    }
                }) }
            )
    }
}

/**
 * Replaces the primary clip with raw under the label "simple text", then tells the user with a
 * long toast.
 */
fun copyToClipboard(context: Context, raw: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("simple text", raw)
    clipboard.setPrimaryClip(clip)
    val toast =
        Toast.makeText(context, "Content and debug info saved to clipboard", Toast.LENGTH_LONG)
    toast.show()
}

/**
 * Does nothing when shareView is null or toBitmap returns null. The clipboard copy runs before the
 * file write, so the text is still copied if saving fails and the chooser never opens.
 */
fun shareAdDebug(
    context: Context,
    shareView: View?,
    raw: String
) {
    shareView?.toBitmap()?.let { bitmap ->
        copyToClipboard(context = context, raw = raw)
        val file = saveBitmapToFile(context, bitmap)
        file?.let { shareImageFile(context, it, raw) }
    }

}

/**
 * Always writes to images/image.png inside the cache directory, so each share overwrites the
 * previous image. An IOException is printed and becomes a null result.
 */
fun saveBitmapToFile(context: Context, bitmap: Bitmap): File? {
    return try {
        // Define the directory and file path for saving the image
        val cachePath = File(context.cacheDir, "images")
        cachePath.mkdirs() // Create the directory if it doesn't exist
        val imageFile = File(cachePath, "image.png")

        // Write the bitmap to the file
        val stream = FileOutputStream(imageFile)
        // use closes the stream even if compress throws. The quality value of 100 has no effect on
        // lossless PNG output.
        stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        imageFile
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}


fun shareImageFile(context: Context, imageFile: File, raw: String) {
    // The authority must match a FileProvider declared for the app whose paths cover the cache
    // images folder; otherwise getUriForFile throws.
    val imageUri: Uri? = FileProvider.getUriForFile(
        context,
        "com.belderex",
        imageFile
    )

    imageUri?.let {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Lets the receiving app read the content URI without needing storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The resolver asks the FileProvider for the MIME type, which it derives from the .png
            // extension.
            setDataAndType(it, context.contentResolver.getType(it))
            putExtra(Intent.EXTRA_STREAM, it)
            putExtra(Intent.EXTRA_TEXT, raw)
        }
        // The chooser asks the user for a target app each time, and the raw text travels as
        // EXTRA_TEXT alongside the image stream.
        context.startActivity(Intent.createChooser(shareIntent, "Choose an app"))
    }
}
