/*
 * Groups the drawer's views by the version in which setAppVersion shows them: the pro add button
 * for Pro and the plants list for Standard.
 */
package com.quatefen.solarapp.navigation_drawer.extensions

import android.view.View
import com.quatefen.solarapp.navigation_drawer.databinding.NavigationDrawerBinding

fun NavigationDrawerBinding.getContentPro(): List<View> = listOf(proButtonAddPlant)

fun NavigationDrawerBinding.getContent(): List<View> = listOf(plantsList)
