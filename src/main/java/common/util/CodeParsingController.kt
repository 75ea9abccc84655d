package common.util

import common.model.metadata.DataSourceMetadataType.QuatefenDeviceId

object CodeParsingController {
    private const val KEY_ARTICLE_DELIMITER = "3OS"
    private const val KEY_SERIAL_DELIMITER = "SN"

    /**
     * Parses the possible code128 format.
     *
     * Ignores leading and trailing whitespaces.
     *
     * Example: `S1234567890`
     *
     * @return the parsed serial number or null if it couldn't be parsed
     */
    private fun getSerialFromCode128(cameraRawString: String): String? {
        return try {
            Regex("^([S])(\\d+)$", RegexOption.IGNORE_CASE)
                .find(cameraRawString.trim())
                ?.groupValues
                ?.get(2)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses the possible EAN128 format.
     *
     * Ignores leading and trailing whitespaces.
     *
     * Possible examples:
     * * Pure serial: `12345678901234567890`
     * * GS1 message: `2112345678901234567890`
     *
     * @return the parsed serial number or null if it couldn't be parsed
     */
    private fun getSerialFromEan128(cameraRawString: String): String? {
        var serial = cameraRawString.trim()

        fun isSerialNumberFormat(count: Int) = serial.length == count
        val gs1Application = "21"

        // The prefix is only stripped when characters follow it. A 20-digit string starting with
        // "21" becomes 18 digits after stripping and is rejected, with no fallback to the
        // pure-serial rule.
        if (serial.length > gs1Application.length && serial.startsWith(gs1Application)) {
            // GS1 application has a length of 2 digits
            // Strip of the application and set the remaining string as new serial number
            serial = serial.substringAfter(gs1Application)
            // After the "21" prefix, only 13, 16 or 20 characters are accepted. For example, "21"
            // followed by 20 digits yields those 20 digits. The digits themselves are not checked.
            if (isSerialNumberFormat(13) || isSerialNumberFormat(16) || isSerialNumberFormat(20)) {
                return serial
            }
        } else {
            if (isSerialNumberFormat(20)) {
                return serial
            }
        }
        return null
    }

    /**
     * Parses the possible QR-Code format.
     *
     * Ignores leading and trailing whitespaces.
     *
     * Example: `/SN1234567890/3OS123456`
     *
     * @return the parsed article number or null if it couldn't be parsed
     */
    fun getArticleNumberFromQr(cameraRawString: String): String? {
        val trimmedRawString = cameraRawString.trim()
        // Generic length check (ignore whitespaces)
        if (trimmedRawString.length < 4) {
            return null
        }

        // The "/3OS" marker may appear in any segment, but the article is always read from the
        // third segment. All occurrences of "3OS" are removed, not just the leading one.
        if (trimmedRawString.contains("/$KEY_ARTICLE_DELIMITER")) {
            val segments = trimmedRawString.split("/")
            if (segments.size > 2) {
                return segments[2].replace(KEY_ARTICLE_DELIMITER, "")
            }
        }
        return null
    }

    /**
     * Parses the possible serial formats.
     *
     * Ignores leading and trailing whitespaces.
     *
     * Possible examples:
     * * Pure serial: `12345678901234567890`
     * * GS1 message: `2112345678901234567890`
     * * CODE 128: `S1234567890`
     *
     * @return the parsed serial number or null if it couldn't be parsed
     */
    fun getSerialFrom128(cameraRawString: String): String? {
        val trimmedRawString = cameraRawString.trim()

        // Try EAN128 format first, as there is no lead identifier!
        getSerialFromEan128(trimmedRawString)?.let {
            return it
        }

        // Try CODE 128 format as fallback
        getSerialFromCode128(trimmedRawString)?.let {
            return it
        }
        return null
    }

    fun getQuatefenDeviceIdFromQr(rawString: String): QuatefenDeviceId? {
        val serial = getSerialFromQr(rawString) ?: return null
        val articleNumber = getArticleNumberFromQr(rawString) ?: return null
        return QuatefenDeviceId(articleNumber, serial)
    }

    fun getQuatefenDeviceIdFromCode128(rawString: String): QuatefenDeviceId? {
        val serial = getSerialFrom128(rawString) ?: return null
        // CODE 128 and EAN128 codes carry no article number, so an empty one is stored.
        return QuatefenDeviceId("", serial)
    }

    fun getQuatefenDeviceIdFromDataMatrix(rawString: String): QuatefenDeviceId? {
        // The check is done on the trimmed text, but the split uses the raw string. Leading
        // whitespace therefore ends up in the first segment and shifts no indexes.
        if (rawString.trim().startsWith("/$KEY_SERIAL_DELIMITER")) {
            val segments = rawString.split("/")
            if (segments.size > 2) {
                // substringAfter returns the whole segment when the delimiter is absent, so a
                // segment without "3OS" is taken as the article number unchanged.
                val serial = segments[1].substringAfter(KEY_SERIAL_DELIMITER)
                val articleNumber = segments[2].substringAfter(KEY_ARTICLE_DELIMITER)
                return QuatefenDeviceId(articleNumber, serial)
            }
        }
        return null
    }

    /**
     * Parses the possible data matrix formats.
     *
     * Ignores leading and trailing whitespaces.
     *
     * Possible examples:
     * * QR-Code format: `/SN1234567890/3OS123456`
     * * Serial in datamatrix format: `1234567890+AB:CD:EF:11:22:33`
     *
     * @return the parsed serial number or null if it couldn't be parsed
     */
    fun getSerialFromDataMatrix(rawString: String): String? {
        return try {
            val trimmedRawString = rawString.trim()
            if (trimmedRawString.startsWith("/$KEY_SERIAL_DELIMITER")) {
                getSerialFromQr(trimmedRawString)
            } else {
                // The serial must be all digits, followed by "+" and a six-octet hex MAC using ":"
                // or "-". Separators may be mixed within one MAC.
                Regex("^(\\d+)\\+([0-9A-F]{2}[:-]){5}([0-9A-F]{2})$", RegexOption.IGNORE_CASE)
                    .find(trimmedRawString)
                    ?.groupValues
                    ?.get(1)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses the possible QR-Code format.
     *
     * Ignores leading and trailing whitespaces.
     *
     * Example: `/SN1234567890/3OS123456`
     *
     * @return the parsed serial number or null if it couldn't be parsed
     */
    fun getSerialFromQr(cameraRawString: String): String? {
        val trimmedRawString = cameraRawString.trim()
        // Generic length check (ignore whitespaces)
        if (trimmedRawString.length < 4) {
            return null
        }

        if (trimmedRawString.startsWith("/$KEY_SERIAL_DELIMITER")) {
            // Amongst others possible:
            //  - /SN1234567890
            //  - /SN1234567890/3OS123456
            trimmedRawString.split("/")
                .apply {
                    if (size >= 2) {
                        // With "/SN..." the first segment is empty, so index 1 holds the serial.
                        // This returns "" when nothing follows "SN".
                        return get(1).substringAfter(KEY_SERIAL_DELIMITER)
                    }
                }
        }
        return null
    }
}
