/*
 * Gives the korlibs DateTime and Date types short internal aliases for use within the date
 * package.
 */
package common.date

internal typealias CommonDateTime = korlibs.time.DateTime

internal typealias CommonDate = korlibs.time.Date
