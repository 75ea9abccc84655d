/*
 * Holds two integers, a number and a value, with equality comparing both.
 */
package common.ksem

data class DcString(val number: Int, val value: Int)
