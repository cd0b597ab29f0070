package com.brivotor.core.domain.model

/**
 * Envelope header of every API answer: the service's status code and message.
 */
data class Meta(
    val status: Int? = null,
    val message: String? = null,
)
