/*
 * Pairs each plant user with a flag set when any selected user shares its id, keeping input order.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection

import app.core.multi_selection.SelectableItem
import common.model.plant.PlantUser
import common.model.user.UserLimited

object UserSelectionMapper {
    fun map(allUsers: List<PlantUser>, selectedUsers: List<UserLimited>): List<SelectableItem<PlantUser>> = allUsers.map { singleItem ->
            val user = selectedUsers.find { singleItem.id == it.id }
            SelectableItem(singleItem, user != null)
    }
}
