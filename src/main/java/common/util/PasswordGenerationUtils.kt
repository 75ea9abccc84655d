/*
 * Builds random passwords from ASCII digits and letters, with every choice drawn from one
 * SecureRandom-backed generator. Each body position picks a character class first and then a
 * character within it. One digit, one uppercase and one lowercase letter are then appended, so
 * every result contains all three classes.
 */
package common.util

import java.security.SecureRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import kotlin.random.nextInt

object PasswordGenerationUtils {
    private val digits: List<Char> = ('0'..'9').toList()
    private val lowercase: List<Char> = ('a'..'z').toList()
    private val uppercase: List<Char> = ('A'..'Z').toList()

    // Passwords are secrets, so they are drawn from a cryptographically strong source
    private val random: Random = SecureRandom().asKotlinRandom()

    fun generateRandomPassword(
        minLength: Int = 8,
        maxLength: Int = 12
    ): String {
        // The range is inclusive at both ends and throws if minLength exceeds maxLength; with the
        // defaults the body is 8 to 12 characters and the whole password 11 to 15.
        val length = random.nextInt(IntRange(minLength, maxLength))
        return buildString {
            append(
                List(length) {
                    PasswordCharacterType.values().random(random).let { pct ->
                        when (pct) {
                            PasswordCharacterType.DIGIT -> digits.random(random)
                            PasswordCharacterType.LOWERCASE -> lowercase.random(random)
                            PasswordCharacterType.UPPERCASE -> uppercase.random(random)
                        }
                    }
                }.joinToString("")
            )
            append(digits.random(random))
            append(uppercase.random(random))
            append(lowercase.random(random))
        }
    }

    enum class PasswordCharacterType {
        DIGIT,
        LOWERCASE,
        UPPERCASE
    }
}
