package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.helper.DimensionUtils
import app.livescore.FixtureViewModel
import com.brivotor.core.domain.model.Config
import com.brivotor.core.domain.model.LiveScore
import outlining.CompositeKeyHashes
import outlining.LayoutGroups
import outlining.Materializers

class SurfaceColumnContent(
    val index: Int,
    val expandedState: MutableState<Boolean>,
    val config: Config,
    val liveScore: LiveScore,
    val viewModel: FixtureViewModel,
    val contents: List<Function2<Composer, Int, Unit>>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.l()
        } else {
            // companion is reused for the surface below, so that modifier starts fresh rather than
            // from the column's modifier.
            val companion = Modifier.j8
            val modifier = SizeKt.d(companion, 1.0f)
            // Column düzeni: ölçüm politikası, düğüm oluşturma ve içerik
            composer.C(-483455358)
            val measurePolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer)
            composer.C(-1323940314)
            val compositeKeyHash = composer.H()
            val localMap = composer.e()
            val factory = ComposeUiNode.Companion.b
            val materializer = LayoutKt.c(modifier)
            // Throws unless composer.v() is an Applier, before any node step runs.
            if (composer.v() !is Applier<*>) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.k()
            // When t() is true, the node is built from factory. Otherwise f() runs instead.
            if (composer.t()) {
                composer.i(factory)
            } else {
                composer.f()
            }
            Updater.b(composer, ComposeUiNode.Companion.g, measurePolicy)
            Updater.b(composer, ComposeUiNode.Companion.f, localMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The key hash is written only on creation or when D() differs from it.
            if (composer.t() || composer.D() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Materializers.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The surface is the column's only child. Its size comes first and the rounded clip
            // second, with the corner radius taken from config.cell.radius through radiusDp.
            val color = Color.k
            SurfaceKt.a(
                ClipKt.a(
                    SizeKt.d(
                        companion,
                        1.0f
                    ), RoundedCornerShapeKt.b(DimensionUtils.radiusDp(config.cell.radius))
                ), null,
                color,
                0L,
                null,
                0.0f,
                ComposableLambdaKt.b(
                    composer, -2087554363,
                    SurfaceContent(index, expandedState, config, liveScore, viewModel, contents)
                ),
                composer, 1573248, 58
            )
            LayoutGroups.end(composer)
        }
    }
}
