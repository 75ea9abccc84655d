package app.core.util

/**
 * A sealed class representing a string resource. A string resource can be either a text string
 * or a resource ID with optional arguments.
 */
sealed class StringResource {

    /**
     * A data class representing a text string resource.
     *
     * @property text the text of the string resource
     */
    data class Text(val text: String) : StringResource()

    /**
     * A data class representing a resource ID with optional arguments. This class can be used
     * to represent a string resource that needs to be formatted with arguments, such as a message
     * with placeholders.
     *
     * @property id The resource ID.
     * @property arguments A list of arguments to be used in the formatting of the string.
     */
    data class Resource(
        val id: Int,
        val arguments: List<Any> = listOf()
    ) : StringResource()
}
