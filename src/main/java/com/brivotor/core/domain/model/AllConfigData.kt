/*
 * Holds a nullable conf list of items, while itself extending an initially empty item list.
 */
package com.brivotor.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AllConfigData(
    val conf : ArrayList<AllConfigItem>?
) : ArrayList<AllConfigItem>()
