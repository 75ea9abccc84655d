/*
 * Maps the project's custom GraphQL scalars to value adapters, the numeric ones to double, long
 * and int adapters; it matches apiScalarAdapters except for the date adapter.
 */
package common.api

import com.apollographql.apollo3.api.CustomScalarAdapters
import common.api.adapter.doubleAdapter
import common.api.adapter.intAdapter
import common.api.adapter.jsonDateAdapter
import common.api.adapter.longAdapter
import common.type.DateTime
import common.type.Decimal
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.PaginationAmount

/**
 * Built once and shared by every user of this set; a scalar not added here gets no custom adapter
 * from it.
 */
val jsonScalarAdapters: CustomScalarAdapters =
    CustomScalarAdapters
        .Builder()
        .add(
            Decimal.type,
            doubleAdapter
        ).add(
            QuatefenLong.type,
            longAdapter
        ).add(
            PaginationAmount.type,
            intAdapter
        ).add(
            QuatefenDate.type,
            jsonDateAdapter
        ).add(
            DateTime.type,
            jsonDateAdapter
        ).build()
