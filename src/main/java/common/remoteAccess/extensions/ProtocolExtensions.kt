/*
 * Counts only HTTP and HTTPS as hypertext; IP and a null receiver give false.
 */
package common.remoteAccess.extensions

import common.remoteAccess.model.ProtocolType

fun ProtocolType?.isHypertext(): Boolean =
        when (this) {
            ProtocolType.HTTP, ProtocolType.HTTPS -> true
            else -> false
        }
