/*
 * One preferences row: nullable user, type, key and value strings plus two Long time fields.
 */
package common.preferences

data class Preferences(
    val userId: String?,
    val type: String?,
    val key: String?,
    val value_: String?,
    val createdAt: Long,
    val updatedAt: Long,
) {
    /**
     * Prints each field on its own line; trimMargin drops the indentation up to each leading pipe.
     */
    override fun toString(): String = """
  |Preferences [
  |  userId: $userId
  |  type: $type
  |  key: $key
  |  value_: $value_
  |  createdAt: $createdAt
  |  updatedAt: $updatedAt
  |]
    """.trimMargin()
}
