/*
 * Holds sort choices for site queries, one optional SortOperationKind per site attribute, each
 * defaulting to Optional.Absent so a caller sets only the attributes it sorts by.
 */
package common.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the serialized input entirely, while
 * Optional.Present(null) sends an explicit null, so the two are not interchangeable.
 */
data class SiteSort(
  val city: Optional<SortOperationKind?> = Optional.Absent,
  val country: Optional<SortOperationKind?> = Optional.Absent,
  val dataSourceCount: Optional<SortOperationKind?> = Optional.Absent,
  val feedInCompensation: Optional<SortOperationKind?> = Optional.Absent,
  val id: Optional<SortOperationKind?> = Optional.Absent,
  val installationDate: Optional<SortOperationKind?> = Optional.Absent,
  val installationType: Optional<SortOperationKind?> = Optional.Absent,
  val installedCapacity: Optional<SortOperationKind?> = Optional.Absent,
  val isPublic: Optional<SortOperationKind?> = Optional.Absent,
  val name: Optional<SortOperationKind?> = Optional.Absent,
  val ownerEmailAddress: Optional<SortOperationKind?> = Optional.Absent,
  val ownerFirstName: Optional<SortOperationKind?> = Optional.Absent,
  val ownerLastName: Optional<SortOperationKind?> = Optional.Absent,
  val purchaseCompensation: Optional<SortOperationKind?> = Optional.Absent,
)
