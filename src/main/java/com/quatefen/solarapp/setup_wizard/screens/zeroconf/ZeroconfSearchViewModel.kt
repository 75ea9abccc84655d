/*
 * Tracks services found by network service discovery and turns them into a device list for the UI.
 * Callers push found or lost services through addNsdService and removeNsdService, which keep
 * _foundServices free of duplicates. From construction, a coroutine loop waits a second, resolves
 * each stored service through nsdManager, reads its Serial attribute and host address, and
 * publishes sorted devices to foundDevices. clear() resets all three collections.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.event.UiEvent
import app.core.extension.TAG
import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.model.NsdServiceInfoToDeviceMapper
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.resolver.ZeroconfServiceResolver
import kotlin.system.measureTimeMillis
import kotlin.text.Charsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ZeroconfSearchViewModel : ViewModel() {
	/**
	 * Keyed by the trimmed serial text, or by "null" when a service has none. It survives between
	 * rounds, so a device keeps an address seen earlier even if a later resolve gives none.
	 */
	private val _addresses = mutableMapOf<String, String>()
	
	private val _foundServices = MutableStateFlow(listOf<NsdServiceInfo>())
	private val _foundDevices = MutableStateFlow(listOf<Device>())
	
	private val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
	val loadingEvent: StateFlow<UiEvent> = _loadingEvent.asStateFlow()
	
	private val checkFoundServicesDelay = 1000L
	
	/**
	 * While null, every service is skipped and each round publishes an empty list.
	 */
	var nsdManager: NsdManager? = null
	val foundDevices = _foundDevices.asStateFlow()
	
	init {
		checkFoundServices()
	}
	
	fun addNsdService(info: NsdServiceInfo?) {
		if (info == null) return
		
		// Any stored entry for the same service is dropped first, so a rediscovered service
		// replaces the old one instead of appearing twice.
		removeNsdService(info)
		
		_foundServices.value += info
	}
	
	// Periodically resolves the found services and publishes them as devices
	fun checkFoundServices(isDevelopmentModeEnabled: Boolean? = false) {
		viewModelScope.launch {
			delay(checkFoundServicesDelay)
			
			val time = measureTimeMillis {
				val devices = mutableListOf<Device>()
				
				// Maps the services without resolving them, gives each a random connectable flag,
				// and returns without queuing another round.
				if (isDevelopmentModeEnabled == true) {
					_foundDevices.value = _foundServices.value.map {
						NsdServiceInfoToDeviceMapper.map(
							nsdServiceInfo = it,
							address = it.host?.hostAddress.toString().replace("/", ""),
							isConnectable = (0..1).random() == 1
						)
					}
					
					return@launch
				}
				
				_foundServices.value
					.forEach { info ->
						Log.d(TAG, "foundService $info")
						val nsdServiceInfo = nsdManager?.let { ZeroconfServiceResolver.resolve(nsdManager = it, serviceInfo = info) } ?: return@forEach
						
						Log.d(TAG, "nsdServiceInfo ${nsdServiceInfo}")
						val serialNumber = nsdServiceInfo.attributes?.let { attributes ->
							if (attributes.containsKey("Serial"))
								attributes.getValue("Serial").toString(Charsets.UTF_8).trim()
							else null
						}
						Log.d(TAG, "serialNumber $serialNumber")
						
						val hasSerialNumber = !serialNumber.isNullOrEmpty()
						
						val hostAddress = nsdServiceInfo.host?.hostAddress.toString()
						// some devices do not have valid host address - only IP
						// ui will show NO
						// in isConnectable - you won't be able to connect to device
						
						// try to fix invalid host address
						val localHostAddress = hostAddress.replace("/", "")
						Log.d(TAG, "hostAddress $localHostAddress")
						if (localHostAddress.contains(".")) _addresses[serialNumber.toString()] = localHostAddress
						
						// A service without a serial is never connectable, even when an address
						// sits under the "null" key.
						val isConnectable = if (hasSerialNumber) !_addresses[serialNumber.toString()].isNullOrEmpty() else false
						Log.d(TAG, "isConnectable $isConnectable")
						
						devices.add(
							NsdServiceInfoToDeviceMapper.map(
								nsdServiceInfo = nsdServiceInfo,
								address = _addresses[serialNumber.toString()],
								isConnectable = isConnectable
							)
						)
					}
				
				// Connectable devices come first, because !isConnectable is false for them and
				// false sorts before true.
				_foundDevices.value = devices.sortedBy { !it.isConnectable }
			}
			
			Log.d(TAG, "resolved in ${time}ms")
			// Each normal round queues the next one with the default false flag.
			checkFoundServices()
		}
	}
	
	fun clear() {
		_addresses.clear()
		_foundServices.value = emptyList()
		_foundDevices.value = emptyList()
	}
	
	fun removeNsdService(info: NsdServiceInfo?) {
		if (info == null) return
		val serialNumber = if (info.attributes.containsKey("Serial"))
			info.attributes.getValue("Serial")
				.toString(Charsets.UTF_8)
				.trim()
		else null
		
		val hasSerialNumber = !serialNumber.isNullOrEmpty()
		
		_foundServices.value = _foundServices.value.filter { service ->
			val serviceSerialNumber = if (service.attributes.containsKey("Serial"))
				service.attributes.getValue("Serial")
					.toString(Charsets.UTF_8)
					.trim()
			else null
			
			// A stored service is dropped only when its name equals info's name and info either
			// has no serial or has the same serial. For example, info A/X removes A/X but keeps
			// A/Y and B/X.
			hasSerialNumber && serialNumber != serviceSerialNumber ||
					info.serviceName != service.serviceName
		}
	}
	
	/**
	 * The value is only changed here, from outside; the search loop never sets it.
	 */
	fun setLoadingEvent(event: UiEvent) {
		_loadingEvent.value = event
	}
}
