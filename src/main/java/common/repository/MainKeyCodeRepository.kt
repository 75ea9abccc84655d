/*
 * Stores and reads per-user main key codes through database.mainKeyCodeQueries. Before storing, a
 * serial number and a code are joined into one value of the form "sn<serial>/mk<code>". Lookups
 * and deletes by serial pass the serial wrapped in % signs. Read results go through
 * SerialMainKeyCodeMapper or MainCodeParser.
 */
package common.repository

import com.quatefen.solarapp.common.Database
import common.code.MainCodeParser
import common.code.MainKeyCode
import common.code.SerialMainKeyCode
import common.code.SerialMainKeyCodeMapper
import common.date.DateTime

class MainKeyCodeRepository(private val database: Database) {

    /**
     * Stamps the code with the current time. It returns true whatever the write does.
     */
    fun create(userId: String, code: String): Boolean {
        val mainKeyCode = MainKeyCode(
            userId = userId,
            code = code,
            createdAt = DateTime.now().timestamp
        )
        database.mainKeyCodeQueries.mainKeyCodeUpdateValue(mainKeyCode)
        return true
    }

    fun create(
        userId: String,
        serialNumber: String,
        code: String
    ): Boolean {
        // An empty serial or code writes nothing and returns false.
        return if (serialNumber.isNotEmpty() && code.isNotEmpty()) {
            val serialWithMk = if (!serialNumber.lowercase().startsWith("sn")) "sn$serialNumber" else serialNumber
            val codeWithMk = if (!code.lowercase().startsWith("mk")) "mk$code" else code

            // Serial "123" with code "abc" is stored as "sn123/mkabc". A code that already
            // contains the serial, ignoring case, is stored exactly as given, with no prefixes
            // added.
            val validCode = if (!code.lowercase().contains(serialNumber.lowercase())) {
                "$serialWithMk/$codeWithMk"
            } else {
                code
            }

            create(userId, validCode)
        } else false
    }

    fun clear() {
        database.mainKeyCodeQueries.mainKeyCodeDelete()
    }

    fun deleteByUserId(userId: String) {
        database.mainKeyCodeQueries.mainKeyCodeDeleteByUserId(userId)
    }

    fun deleteByUserIdAndSerialNumber(userId: String, serialNumber: String) {
        database.mainKeyCodeQueries.mainKeyCodeDeleteByUserAndSerialNumber(userId, "%$serialNumber%")
    }

    fun getByUserId(
        userId: String
    ): List<SerialMainKeyCode>? {
        val list = database.mainKeyCodeQueries.mainKeyCodeGetValuesByUser(userId).executeAsList()
        return SerialMainKeyCodeMapper.mainKeyCodeToSerialMainKeyCode(list)
    }

    fun getByUserIdAndSerialNumber(
        userId: String,
        serialNumber: String
    ): SerialMainKeyCode? {
        val list = database.mainKeyCodeQueries.mainKeyCodeGetValuesByUserAndSerialNumber(
            userId,
            "%$serialNumber%"
        ).executeAsList()
        // When several rows match, only the last one in query order is parsed; no rows gives null.
        return if (list.isNotEmpty()) {
            val code = list.last()

            val parsedCode = MainCodeParser.parseMainKeyCode(code)
            return parsedCode
        }  else null
    }
}
