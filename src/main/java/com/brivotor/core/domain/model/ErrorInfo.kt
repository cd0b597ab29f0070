/*
 * Immutable error details; lineNumber defaults to -1, and the text fields default to empty
 * strings.
 */
package com.brivotor.core.domain.model

class ErrorInfo(
        val className: String = "",
        val lineNumber: Int = -1,
        val message: String = ""
)
