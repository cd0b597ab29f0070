package app.ui3

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import app.livescore.ScreenActions
import com.brivotor.core.domain.model.Config
import outlining.CompositeKeyHashes
import outlining.LayoutGroups
import outlining.Materializers
import app.ui.compose.ThemedSurface

class BoxContent(
    val actions: ScreenActions,
    val config: Config,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.c()) {
            composer.l()
        } else {
            // Box düzeni: ölçüm politikası, düğüm oluşturma ve içerik
            composer.C(733328855)
            val modifier = Modifier.j8
            val measurePolicy = BoxKt.c(Alignment.Companion.b, false, composer)
            composer.C(-1323940314)
            val compositeKeyHash = composer.H()
            val localMap = composer.e()
            val factory = ComposeUiNode.Companion.b
            val materializer = LayoutKt.c(modifier)
            // Throws unless composer.v() is an Applier. Nothing below runs in that case.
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
            // Both surfaces share one Box aligned by Alignment.Companion.b. The countdown,
            // composed second, is drawn over the screen surface.
            ThemedSurface(
                null, 0L,
                ComposableLambdaKt.b(composer, 1828162753, ScreenSurfaceContent(actions, config)),
                composer, 384, 3
            )
            ThemedSurface(
                null, 0L,
                ComposableLambdaKt.b(composer, 1005227064, CountdownContent(actions, config)),
                composer, 384, 3
            )
            // Kept after both surfaces so that they are composed before it.
            LayoutGroups.end(composer)
        }
    }
}
