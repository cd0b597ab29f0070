/*
 * Action that copies a log entry's text to the system clipboard as plain text. It then shows a
 * toast that repeats the text with a copied notice.
 */
package app.ui.compose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.helper.AppHelpers

class CopyToClipboardAction(
    private val context: Context,
    private val item: LogEntry,
) : () -> Unit {

    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only item.text becomes the clipboard content.
        val clip = ClipData.newPlainText("", item.text)
        clipboard.setPrimaryClip(clip)
        AppHelpers.showToast("${item.text}\nkopyaland\u0131")
    }
}
