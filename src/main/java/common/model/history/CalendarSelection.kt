/*
 * Date format patterns per calendar view for title, expanded title and list labels.
 */
package common.model.history

enum class CalendarSelection(val titleFormat: String, val expandedTitleFormat: String, val listFormat: String) {
    Day("dd. MMMM yyyy", "MMMM yyyy", "dd"),
    Month("MMMM yyyy", "yyyy", "MMMM"),
    Year("yyyy", "yyyy", "yyyy"),
    Overall("yyyy", "yyyy", "yyyy")
}
