/*
 * Sets the holder's flag to true; repeated calls change nothing.
 */
package app.ui3

import flags.FlagHolder

class ShowFlagAction(
    val params: FlagHolder,
) : Function0<Unit> {
    override fun invoke() {
        params.flag.value = true
    }

}
