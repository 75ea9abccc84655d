/*
 * Singleton object declared with no members.
 */
package common.model.history

object HistoryQueries2
