package app.widget

import android.content.Context
import android.widget.TextView

/** A text view whose colour a settings callback sets (SettingsChangeCallback kind 1). */
class StyledTextView(context: Context) : TextView(context)
