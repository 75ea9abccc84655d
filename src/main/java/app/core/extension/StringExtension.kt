package app.core.extension

import common.model.metadata.DataSourceMetadataType

/**
 * Parses "<productId> <id>"; without a space the whole string is the product id.
 */
fun String.toQuatefenDeviceId(): DataSourceMetadataType.QuatefenDeviceId =
    if (contains(" ")) {
        // Only the first two space-separated parts are used; more parts are ignored.
        this.split(" ").run {
            DataSourceMetadataType.QuatefenDeviceId(
                articleNumber = this[0],
                serialNumber = this[1],
            )
        }
    } else {
        // Without a space the id is empty.
        DataSourceMetadataType.QuatefenDeviceId(
            articleNumber = this,
            serialNumber = "",
        )
    }
