package app.parsing

/**
 * Message and cause are both optional; ValueParser sets only one.
 */
class ValueParseException : RuntimeException {
    /**
     * Constructs an instance with the given message and cause.
     *
     * @param message The message to be attached to the exception
     * @param cause The exception's cause
     */
    constructor(message: String? = null, cause: Throwable? = null) : super(message, cause)
}
