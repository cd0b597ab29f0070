package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Fixture

class WeekDropdownContent(
    val expandedState: MutableState<Boolean>,
    val viewModel: FixtureViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.c()) {
            composer.l()
        } else {
            val config = viewModel.fixtureState.value as Fixture?
            val fixtures = config?.fixture
            // A null fixture state or list draws no items. Duplicate weeks collapse in first-seen
            // order, and a null week survives map and distinct as its own item.
            val distinctWeeks = fixtures
                ?.map { it?.week }
                ?.distinct()

            // Fikstürdeki her hafta için bir menü öğesi çizilir
            distinctWeeks?.forEach { item ->
                composer.C(980631825)
                AndroidMenu_androidKt.b(
                    DropdownItemContent(viewModel, item, expandedState), null, false, null, null,
                    ComposableLambdaKt.b(composer, 1446692623, DropdownItemLabel(item)),
                    composer, 196608, 30
                )
                composer.J()
            }
        }
    }
}
