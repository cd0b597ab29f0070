/*
 * Wraps nullable meta with a mutable, nullable first-config model payload.
 */
package com.brivotor.core.domain.model

data class FirstConfigData(
    val meta: Meta?,
    var data: FirstConfigModel?
)
