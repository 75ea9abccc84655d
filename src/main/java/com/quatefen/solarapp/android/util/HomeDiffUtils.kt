/*
 * DiffUtil callback comparing two PlantData lists. An item keeps its identity only when both plant
 * id and period match, and it counts as unchanged only when the whole PlantData equals the old
 * one.
 */
package com.quatefen.solarapp.android.util

import androidx.recyclerview.widget.DiffUtil
import common.model.aggregated.PlantData

class HomeDiffUtils(

  private val oldList: List<PlantData>,
  private val newList: List<PlantData>

) : DiffUtil.Callback() {

  override fun getOldListSize() = oldList.size

  override fun getNewListSize() = newList.size

  /**
   * The same plant with a different period counts as a different item.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    oldList[oldItemPosition].plant.id == newList[newItemPosition].plant.id
      && oldList [oldItemPosition].period == newList[newItemPosition].period

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    oldList[oldItemPosition] == newList[newItemPosition]

}
