/*
 * Immutable cache row holding a value under a key, with its expiry time and an ordering number.
 */
package common.cache

data class QueryCache(
  val key: String,
  val value_: String?,
  val expiresAt: Long,
  val ordering: Long
) {
  override fun toString(): String = """
  |QueryCache [
  |  key: $key
  |  value_: $value_
  |  expiresAt: $expiresAt
  |  ordering: $ordering
  |]
  """.trimMargin()
}
