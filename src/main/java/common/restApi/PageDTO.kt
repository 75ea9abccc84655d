package common.restApi

import kotlinx.serialization.Serializable

/**
 * One page of a paged list, as the REST API returns it: number counts from 0 and last tells
 * whether another page follows.
 */
@Serializable
data class PageDTO<T>(
    val content: List<T> = emptyList(),
    val last: Boolean = true,
    val number: Int = 0,
    val totalElements: Int = 0,
)
