/*
 * Holds one user's unlock code row with optional type, type name, smart function number and used
 * flag, plus creation time.
 */
package common.code

data class UnlockCode(
    val userId: String,
    val code: String?,
    val type: String?,
    val type_name: String?,
    val smart_function_number: Long?,
    val isUsed: Boolean?,
    val createdAt: Long
) {
    /**
     * trimMargin drops everything up to each pipe, so every field prints on its own line.
     */
    override fun toString(): String {
        return """
  |UnlockCode [
  |  userId: $userId
  |  code: $code
  |  type: $type
  |  type_name: $type_name
  |  smart_function_number: $smart_function_number
  |  isUsed: $isUsed
  |  createdAt: $createdAt
  |]
  """.trimMargin()
    }
}
