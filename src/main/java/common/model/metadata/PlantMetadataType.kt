/*
 * Groups plant-level metadata variants, a site id and a chart preference tied to a numeric id,
 * with two string key constants.
 */
package common.model.metadata

import common.model.plant.ChartPreference

sealed class PlantMetadataType {
    data class QuatefenSiteId (val id: String): DataSourceMetadataType()
    data class ChartPreferenceMetadata (val id: Long, val preference: ChartPreference): DataSourceMetadataType()
    companion object {
        const val KEY_QUATEFEN_SITE_ID = "QuatefenSiteId"
        const val KEY_CHART_PREFERENCE = "chart_preference"
    }
}
