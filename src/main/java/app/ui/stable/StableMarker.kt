/*
 * Stateless class with one shared companion instance.
 */
package app.ui.stable

class StableMarker {
    companion object { val instance = StableMarker() }
}
