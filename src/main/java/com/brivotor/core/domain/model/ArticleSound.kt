/*
 * Pairs an article sound with its duration, both nullable, defaulting to empty and zero.
 */
package com.brivotor.core.domain.model

data class ArticleSound(
    val articleSound: String? = "",
    val articleSoundDuration: Int? = 0
)
