/*
 * Carries created and modified date strings plus a nullable isModified flag.
 */
package com.brivotor.core.domain.model

data class DetailDateModel(
    val createdDateStr: String? = null,
    val isModified: Boolean? = null,
    val modifiedDateStr: String? = null,
)
