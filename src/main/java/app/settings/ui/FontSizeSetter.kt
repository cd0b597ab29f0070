/*
 * Writes each received float straight into the shared fontScaleState through one reusable
 * instance.
 */
package app.settings.ui

class FontSizeSetter : Function1<Float, Unit> {
    override operator fun invoke(value: Float) { fontScaleState.floatValue = value }
    companion object { val instance = FontSizeSetter() }
}
