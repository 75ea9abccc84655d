/*
 * Holds one user's service code and its creation timestamp; toString prints one field per line.
 */
package common.code

data class ServiceCode (
    val userId: String,
    val code: String?,
    val createdAt: Long
) {
    override fun toString(): String {
        return """
  |ServiceCode [
  |  userId: $userId
  |  code: $code
  |  createdAt: $createdAt
  |]
  """.trimMargin()
    }
}
