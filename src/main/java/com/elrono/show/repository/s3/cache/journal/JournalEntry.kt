/*
 * Immutable journal record of a file's name, size, completion flag and time added.
 */
package com.elrono.show.repository.s3.cache.journal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JournalEntry(
    val fileName: String,
    val fileSize: Long,
    val isCompleted: Boolean,
    val timeAdded: Long
)
