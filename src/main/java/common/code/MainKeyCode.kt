/*
 * Immutable stored main key code for one user, with a nullable code and a creation time.
 */
package common.code

data class MainKeyCode(
  val userId: String,
  val code: String?,
  val createdAt: Long
) {
  override fun toString(): String = """
  |MainKeyCode [
  |  userId: $userId
  |  code: $code
  |  createdAt: $createdAt
  |]
  """.trimMargin()
}
