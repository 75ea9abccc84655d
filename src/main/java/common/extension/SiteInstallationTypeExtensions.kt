/*
 * Lists every SiteInstallationType value except UNKNOWN__, in declaration order.
 */
package common.extension

import common.type.SiteInstallationType

val SiteInstallationType.Companion.allCases : List<SiteInstallationType>
    get() = SiteInstallationType.values().filter { it != SiteInstallationType.UNKNOWN__ }
