/*
 * Reserves a minimum height at the end of the list for the sticky ad, given in pixels and
 * converted by pxToDp.
 */
package ye

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.AppState
import app.helper.AppHelpers.isAdsActive
import app.helper.pxToDp

@Composable
fun StickyAdSpacer(viewModel: ContentSlot<*>, maxWidth: Int) {
	val modifier = Modifier
	val hasStickyAd = isAdsActive() && !viewModel.adUnitPage?.sticky?.url?.android.isNullOrEmpty()
	val isLoading = viewModel.isStickyVisible.value
	val margin = 16
	Spacer(modifier = modifier.heightIn(min = if (hasStickyAd) {
		// With a shown sticky ad and a maxWidth of 320, this is 320 / 4 + 4 = 84 px, or 96 px when
		// AppState.isVisible adds the 16 margin.
		if (isLoading) (maxWidth / 4 + if (!AppState.isVisible.value) 4 else margin).toFloat().pxToDp().dp
		else if (AppState.isVisible.value) margin.toFloat().pxToDp().dp else 0.dp
	} else {
		if (AppState.isVisible.value) margin.toFloat().pxToDp().dp else 0.dp
	}))
}
