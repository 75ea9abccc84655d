package common.api

import com.apollographql.apollo3.api.CustomScalarAdapters
import common.api.adapter.dateAdapter
import common.api.adapter.doubleAdapter
import common.api.adapter.intAdapter
import common.api.adapter.longAdapter
import common.type.DateTime
import common.type.Decimal
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.PaginationAmount

/**
 * Registered for API responses; QuatefenDate and DateTime share dateAdapter, unlike the JSON set,
 * which uses jsonDateAdapter for both.
 */
val apiScalarAdapters: CustomScalarAdapters =
    CustomScalarAdapters.Builder()
        .add(Decimal.type, doubleAdapter)
        .add(QuatefenLong.type, longAdapter)
        .add(PaginationAmount.type, intAdapter)
        .add(QuatefenDate.type, dateAdapter)
        .add(DateTime.type, dateAdapter)
        .build()
