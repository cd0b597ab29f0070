package app.ui.bindings

import android.view.View
import app.controls.PlayerControlsBuilder
import app.viewmodel.CastingViewModel
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.jwplayer.ui.views.CenterControlsView
import player.interaction.SubmenuType

/**
 * The target's type must match kind: a CenterControlsView for 0, a CastDialog for 1, and a
 * NativeCustomFormatAd for anything else. Otherwise the cast throws.
 */
class ViewClickListener2(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind picks the handler: 0 = next playlist item, 1 = casting dialog, otherwise native ad click
        when (kind) {
            0 -> {
                val viewModel = (target as CenterControlsView).u
                val currentIndex = viewModel.currentItemIndex
                val totalItems = viewModel.playlistSize
                // On the last item nothing happens. With 5 items, index 4 is a no-op. An empty
                // playlist makes the bound -1, so a click never advances.
                if (currentIndex < totalItems - 1) {
                    viewModel.playlistItemFeed.playItem(viewModel.currentItemIndex + 1)
                }
            }
            1 -> {
                val dialog = target as CastDialog
                val controlsListener = dialog.presenter.playlistListener as PlayerControlsBuilder.CastMenuListener
                // The casting submenu may be absent. Its reset is then skipped, but the dialog is
                // still dismissed.
                val castingMenu = controlsListener.builder.components[SubmenuType.CASTING_MENU] as CastingViewModel?
                castingMenu?.resetState()
                dialog.dismiss()
            }
            else -> {
                val ad = target as NativeCustomFormatAd
                ad.performClick("Image")
            }
        }
    }
}
