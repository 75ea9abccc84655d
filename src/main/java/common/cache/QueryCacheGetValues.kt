/*
 * Single-column result row holding only a cached entry's nullable value.
 */
package common.cache

data class QueryCacheGetValues(
  val value_: String?
) {
  override fun toString(): String = """
  |QueryCacheGetValues [
  |  value_: $value_
  |]
  """.trimMargin()
}
