package helper

/** The name StyledText uses for app.helper.AdaptiveTextSize. */
typealias TextSizing = app.helper.AdaptiveTextSize
