/*
 * Lists the supported languages with their locale codes, matches an incoming code to one of them
 * by its language part, and gives each a capitalised display name.
 */
package common.user

import kotlin.enums.EnumEntries

enum class Language(val code: String) {
    ENGLISH("en-GB"),
    FRENCH("fr-FR"),
    GERMAN("de-DE"),
    GREEK("el-GR"),
    ITALIAN("it-IT"),
    SPANISH("es-ES"),
    POLISH("pl-PL"),
    SWEDISH("sv-SE"),
    DUTCH("nl-NL"),
    ;

    companion object {

        val allCases: EnumEntries<Language> = entries

        fun fromCode(code: String?): Language {
            // Compares only the part before the first dash or underscore, so "fr_CA" gives FRENCH,
            // while null or unmatched codes fall back to ENGLISH.
            val language = code?.replace("_", "-")?.split("-")?.firstOrNull()
            return entries.find { it.code.replace("_", "-").split("-").firstOrNull() == language }
                ?: ENGLISH
        }
    }

    fun toName(): String = toString()
    override fun toString(): String = name.lowercase().replaceFirstChar { it.titlecase() }
}
