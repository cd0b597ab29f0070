/*
 * Runs one of two checks chosen by kind and returns Any: kind 0 handles a password entry and
 * returns Unit, while any other kind returns the Boolean that a filter rule's condition gives for
 * an entry.
 */
package app.dbsettings

import androidx.compose.runtime.MutableState
import app.filters.FilterRule
import app.helper.AppConfig
import app.helper.AppHelpers
import app.model.FilterEntry

class PasswordVerifyAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Checks the entered password and hides the prompt when it matches
            0 -> {
                val passwordState = target as MutableState<String>
                if (passwordState.value == AppConfig.settingsPassword) {
                    (argument as MutableState<Boolean>).value = false
                } else {
                    AppHelpers.showToast("Şifre Yanlış")
                    // Clearing the field means each wrong attempt needs a fresh entry.
                    passwordState.value = ""
                }
                Unit
            }
            else -> (target as FilterRule).condition.check(argument as FilterEntry) as Boolean
        }
    }
}
