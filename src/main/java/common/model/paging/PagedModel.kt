/*
 * Holds one page of items with a next-page flag and cursor; map converts only the items and keeps
 * the paging fields unchanged.
 */
package common.model.paging

import java.io.Serializable

data class PagedModel<T>(
    val data: List<T> = emptyList(),
    val hasNextPage: Boolean = false,
    val nextPageCursor: Int? = null,
) : Serializable {
    fun <C> map(transform: ((T) -> C)): PagedModel<C> {
        return PagedModel(
            data.map(transform),
            hasNextPage,
            nextPageCursor
        )
    }
}
