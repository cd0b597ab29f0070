/*
 * Connects a text field controller to an input view and a text buffer held in an ObjectRef. Both
 * overrides cast the stored fields to the types that the second constructor takes, and they call
 * onChange as a callback that receives a String. onValueChanged pushes a new value through the
 * buffer and into the view. onAttach registers a per-attach change handler on the view.
 */
package app.di

import ads.NativeAdFactory
import fields.TextFieldController
import kotlin.jvm.internal.Ref
import editing.TextBuffer
import handlers.TextChangeHandler
import widgets.TextInputView
import widgets.TextInputWatcher

class TextFieldBinding : TextFieldController.Listener {
    private val state: Any
    private val view: Any
    private var onChange: Any? = null

    constructor(state: BindingSource, view: BindingTarget) {
        this.state = state
        this.view = view
    }

    constructor(state: Ref.ObjectRef<*>, view: TextInputView, onChange: NativeAdFactory) {
        this.state = state
        this.view = view
        this.onChange = onChange
    }

    override fun onValueChanged(value: Any?) {
        // A null value is written to the buffer as an empty string; with no buffer, the view
        // receives the null as it is.
        var newValue = value as String?
        val editor = (state as Ref.ObjectRef<*>).element as TextBuffer?
        if (editor != null) {
            editor.setText(newValue ?: "")
            // Report the buffer's resulting text, then show that text in the view
            val currentText = editor.text()
            (onChange as (String) -> Unit)(currentText)
            // The view then shows the buffer's text, not the raw incoming value.
            newValue = editor.text()
        }
        (view as TextInputView).setText(newValue)
    }

    override fun onAttach(event: TextFieldController.Change) {
        val inputView = view as TextInputView
        val handler = TextChangeHandler(
            state as Ref.ObjectRef<*>,
            event,
            inputView,
            onChange as (String) -> Unit,
            1
        )
        // One TextInputWatcher is installed per view and reused afterwards, while each attach
        // appends another handler to watchers.
        if (inputView.textWatcher == null) {
            val watcher = TextInputWatcher(inputView)
            inputView.addTextChangedListener(watcher)
            inputView.textWatcher = watcher
        }
        inputView.watchers.add(handler)
    }
}
