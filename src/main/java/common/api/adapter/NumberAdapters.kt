package common.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter

/** The Long scalar is a JSON number, read and written by Apollo's own adapter. */
val longAdapter: Adapter<Long> = LongAdapter

/** The PaginationAmount scalar is a JSON number, read and written by Apollo's own adapter. */
val intAdapter: Adapter<Int> = IntAdapter
