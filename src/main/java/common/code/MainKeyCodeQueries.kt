/*
 * Query contract for stored main key codes, read and deleted per user or per user and serial
 * number; it extends Transacter so calls can be grouped.
 */
package common.code

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MainKeyCodeQueries : Transacter {
  /**
   * The mapper gets userId, code and createdAt in that order.
   */
  fun <T : Any> mainKeyCodeGetValuesByUser(userId: String, mapper: (String, String?, Long) -> T):
      Query<T>

  fun mainKeyCodeGetValuesByUser(userId: String): Query<MainKeyCode>

  /**
   * The mapper gets the same column order as the per-user lookup.
   */
  fun <T : Any> mainKeyCodeGetValuesByUserAndSerialNumber(
    userId: String,
    serialNumber: String,
    mapper: (String, String?, Long) -> T
  ): Query<T>

  fun mainKeyCodeGetValuesByUserAndSerialNumber(userId: String, serialNumber: String):
      Query<MainKeyCode>

  /**
   * Takes a whole MainKeyCode row.
   */
  fun mainKeyCodeUpdateValue(MainKeyCode: MainKeyCode)

  fun mainKeyCodeDeleteByUserId(userId: String)

  /**
   * Deletes one user's stored codes matching the given serial number.
   */
  fun mainKeyCodeDeleteByUserAndSerialNumber(userId: String, serialNumber: String)

  fun mainKeyCodeDelete()
}
