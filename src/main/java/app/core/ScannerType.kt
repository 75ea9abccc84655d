/*
 * Lists two scanner kinds: Plate and PlenticoinCardCode.
 */
package app.core

enum class ScannerType {
    Plate, PlenticoinCardCode
}
