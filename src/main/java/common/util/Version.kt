package common.util

import kotlin.math.max

class Version(version: String) : Comparable<Version> {

    /**
     * Each component matches one or more digits; input without three components falls to
     * the second one.
     */
    private val threePartRegex = "\\d+\\.\\d+\\.\\d+".toRegex()
    private val twoPartRegex = "\\d+\\.+\\d+".toRegex()

    /**
     * Only the first version-like substring of the input is kept; input with none throws.
     */
    private val version = threePartRegex.find(version)?.value ?: twoPartRegex.find(version)?.value
    ?: throw IllegalArgumentException("Invalid version format")

    override fun compareTo(other: Version): Int {
        if (other == null) return 1
        val thisParts = this.version.split(".")
        val otherParts = other.version.split(".")
        val len = max(thisParts.size, otherParts.size)

        for (i in 0 until len) {
            // Missing components count as 0, so "1.2" and "1.2.0" compare as equal.
            val thisPart = if (i < thisParts.size) thisParts[i].toInt() else 0
            val otherPart = if (i < otherParts.size) otherParts[i].toInt() else 0
            when {
                thisPart < otherPart -> return -1
                thisPart > otherPart -> return 1
            }
        }
        return 0
    }

    fun get(): String = version

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Version) return false
        return this.compareTo(other) == 0
    }

    /**
     * The hash is taken from the numeric components without trailing zeros, matching equals.
     */
    override fun hashCode(): Int {
        return version.split(".").map { it.toInt() }.dropLastWhile { it == 0 }.hashCode()
    }
}
