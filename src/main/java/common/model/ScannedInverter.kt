/*
 * Inverter list item made from a scanned serial number, exposed as serialNumber and rendered as
 * text.
 */
package common.model

data class ScannedInverter(
    val sn: String,
    val description: String? = null,
) : InvertersListItem {
    override val serialNumber: String
        get() = sn

    /**
     * The description is left out; the text is only the labelled serial and a dash line.
     */
    override val string: String
        get() = "S/N: $sn\n—\n"
}
