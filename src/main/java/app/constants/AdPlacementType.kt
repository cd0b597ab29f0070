package app.constants

/**
 * The app's flavour: its name keys the preference file ("sp_" + name) and appRef identifies the
 * app to the push and contact services.
 */
enum class AdPlacementType(val ref: String) {
    Brivotor("brivotor");

    companion object {
        fun current(): AdPlacementType = Brivotor
        fun flavor(): AdPlacementType = current()
        fun appRef(): String = current().ref
    }
}
