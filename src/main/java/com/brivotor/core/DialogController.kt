package com.brivotor.core

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Dialog destinations (push_dialog, error_dialog, fullImage) sit on the main nav controller's back
 * stack, so closing one pops it.
 */
class DialogController(private val navController: () -> NavHostController) {
    fun dismiss() {
        navController().popBackStack()
    }
}

/** The message dialog's closer: the pending message is cleared and its destination popped. */
class MessageHandler(
    private val messageState: MutableState<Any?>,
    private val dialogController: DialogController
) {
    fun dismissMessage() {
        messageState.value = null
        dialogController.dismiss()
    }
}
