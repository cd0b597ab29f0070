/*
 * Holds a description, its DescriptionList entries and two mutable nullable display flags.
 */
package com.brivotor.core.domain.model

data class DetailDescriptionModel(
    val description: String? = null,
    val descriptionList: List<DescriptionList>? = null,
    var richTextActive: Boolean? = null,
    var showWebView: Boolean? = null,
)
