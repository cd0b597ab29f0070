package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import com.brivotor.core.domain.cellmodel.TabData

class TabPageItem(
    val tabs: ArrayList<TabData>,
    val pagerState: PagerState,
    val listState: LazyListState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Değişiklik bayrakları: kapsam ve indeks değişimi kontrol edilir
        var dirty = changed
        // Bits 0xe and 0x70 are filled from o(lazyItemScope) and r(index) only when the caller
        // left them zero.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.o(lazyItemScope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.r(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.c()) {
            composer.l()
        } else {
            // index must lie within tabs. Otherwise this throws IndexOutOfBoundsException.
            val tab = tabs[index]
            // Moves bits 0x70 up by 3 into 0x380 and adds 8. For example, dirty 0x20 gives 0x100
            // or 8, which is 0x108.
            TabPage(tab, pagerState, index, listState, composer, (((dirty and 0x7e) shl 3) and 0x380) or 8)
        }
    }
}
