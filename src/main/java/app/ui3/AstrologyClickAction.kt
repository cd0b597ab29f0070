package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brivotor.core.domain.model.Astrology

/**
 * A tap on a sign: selects it and fills the panel's title, text and link from it. A tap on the
 * sign already selected closes the panel.
 */
class AstrologyClickAction(
    private val astrology: Astrology,
    private val index: Int,
    private val titleState: MutableState<String>,
    private val isSelectedState: MutableState<Boolean>,
    private val subtitleState: MutableState<String>,
    private val linkState: MutableState<String>,
    private val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (isSelectedState.value && selectedIndex.intValue == index) {
            isSelectedState.value = false
            return
        }
        selectedIndex.intValue = index
        titleState.value = astrology.name ?: ""
        subtitleState.value = astrology.description ?: ""
        linkState.value = astrology.external ?: ""
        isSelectedState.value = true
    }
}
