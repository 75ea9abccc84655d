/*
 * Holds the app's paged plant list, its loading state, the selected plant and a default plant as
 * state flows, and loads pages from the repository on the IO dispatcher. loadInitialPlants loads a
 * first page sorted by name, then picks the starting selection. loadMorePlants passes the current
 * page model back to the repository to get the next page. Whenever the selection changes,
 * selectedPlantDetails fetches full details unless the plant already has permission types, and a
 * collector launched in init merges those details back into the selection. clearCache resets all
 * of this state along with the repository.
 */
package app.core.plant

import app.core.AppSettings
import app.core.AppVersion
import common.model.Plant
import common.model.paging.PagedModel
import common.model.plant.PlantFilterOption
import common.model.plant.PlantFilterProvider
import common.model.plant.PlantSortOption
import common.model.plant.PlantSortProvider
import common.repository.PlantsRepository
import common.restApi.SortOperand
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantFilter
import common.restApi.plant.PlantSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject
import javax.inject.Singleton
import logger.Logger

@Singleton
class PlantsCache @Inject constructor(
    private val settings: AppSettings,
    private val plantsRepository: PlantsRepository
) {
    /**
     * Current page model; loadMorePlants hands it back to the repository so the next page builds
     * on it.
     */
    private val _plants = MutableStateFlow(PagedModel<Plant>())
    val plants: StateFlow<PagedModel<Plant>> = _plants

    private val _plantsState = MutableStateFlow<PlantsState>(PlantsState.Loading)
    val plantsState: StateFlow<PlantsState> = _plantsState

    private val _selectedPlantState = MutableStateFlow<Plant?>(null)
    val selectedPlantState: StateFlow<Plant?> = _selectedPlantState

    /**
     * transformLatest cancels a detail fetch still running for an earlier selection. A null
     * selection emits nothing. The default or selected plant is reused when it already has
     * permission types, which avoids a request. Otherwise the plant is fetched with custom
     * properties, devices and permissions, and null is emitted if the response carries no data.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val selectedPlantDetails: Flow<Plant?> = selectedPlantState.transformLatest {
        emitAll(flow {
            if (it === null) return@flow

            if (it.id == _defaultPlantState.value?.id && _defaultPlantState.value?.permissionTypes?.isNotEmpty() == true) {
                emit(_defaultPlantState.value)
                return@flow
            }

            if (it.id == _selectedPlantState.value?.id && _selectedPlantState.value?.permissionTypes?.isNotEmpty() == true) {
                emit(_selectedPlantState.value)
                return@flow
            }

            emit(
                plantsRepository.getPlantDetails(
                    it.id.toLong(), setOf(
                        PlantExpansion.CUSTOM_PROPERTIES,
                        PlantExpansion.DEVICES,
                        PlantExpansion.PLANT_PERMISSIONS
                    )
                ).dataOrNull
            )
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Default plant, looked up once by selectInitialPlant and reset by clearCache.
     */
    private val _defaultPlantState = MutableStateFlow<Plant?>(null)

    init {
        // This collector lives as long as the singleton. The id check drops details that arrive
        // for a plant that is no longer selected. Only data sources, users and permissions are
        // copied, so the other fields of the selection stay as they are. If the merged permission
        // types are non-empty, the re-emitted selection is served from state rather than fetched
        // again.
        GlobalScope.launch {
            // Merge the loaded details into the currently selected plant
            selectedPlantDetails.collect { plant ->
                if (_selectedPlantState.value != null && plant?.id == selectedPlantState.value?.id.toString()) {
                    _selectedPlantState.value = _selectedPlantState.value?.copy(
                        dataSources = plant!!.dataSources,
                        plantUsers = plant.plantUsers,
                        permissionTypes = plant.permissionTypes
                    )
                }
            }
        }
    }

    fun getSelectedPlant(): Plant? = _selectedPlantState.value

    /**
     * Filters by name containing the given text and sorts by name ascending; a null name is passed
     * on to the filter provider as is.
     */
    suspend fun loadMorePlants(name: String? = null) = loadMorePlants(
        PlantFilterProvider.createFilter(
            PlantFilterOption.NameContains.value, name
        ),
        PlantSortProvider.createSort(
            PlantSortOption.Name.value, SortOperand.Asc
        )
    )

    /**
     * Same filter and sort as the overload above, but starts a fresh first page.
     */
    suspend fun loadPlants(name: String? = null) = loadPlants(
        PlantFilterProvider.createFilter(
            PlantFilterOption.NameContains.value, name
        ),
        PlantSortProvider.createSort(
            PlantSortOption.Name.value, SortOperand.Asc
        )
    )

    /**
     * Returns without touching any state when the current page reports no next page.
     */
    suspend fun loadMorePlants(siteFilter: List<PlantFilter>, siteSort: List<PlantSort>) {
        withContext(Dispatchers.IO) {
            val currentPlants = _plants.value
            if (!currentPlants.hasNextPage) {
                return@withContext
            }

            _plantsState.value = PlantsState.LoadingMorePlants

            _plants.value = plantsRepository.getPlants(
                currentPlants,
                settings.maxPlantsResults,
                siteFilter,
                siteSort,
                emptySet()
            )

            _plantsState.value = PlantsState.Success
        }
    }

    /**
     * Replaces the whole list with a first page of maxPlantsResults items and does not pass in the
     * current model.
     */
    suspend fun loadPlants(siteFilter: List<PlantFilter>, siteSort: List<PlantSort>) {
        withContext(Dispatchers.IO) {
            _plantsState.value = PlantsState.Loading

            _plants.value = plantsRepository.getPlants(
                pageSize = settings.maxPlantsResults,
                siteFilter = siteFilter,
                siteSort = siteSort,
                expansion = emptySet()
            )

            _plantsState.value = PlantsState.Success
        }
    }

    /**
     * Prefers the default plant if it is among the loaded plants. If the stored default id does
     * not parse as a number, the first loaded plant is returned, or null if none are loaded.
     * Otherwise the plant is fetched with details, for example id "42" leads to
     * getPlantDetails(42, …), and the result is null if that call fails.
     */
    private suspend fun findDefaultPlant(): Plant? = _plants.value.data.let { plants ->
        val defaultFromLoadedPlants = plants.firstOrNull { it.id == settings.defaultPlantId }
        if (defaultFromLoadedPlants != null) {
            return@let defaultFromLoadedPlants
        }
        val defaultPlantId = settings.defaultPlantId.toLongOrNull() ?: return@let plants.firstOrNull()
        return@let plantsRepository.getPlantDetails(
            defaultPlantId, setOf(
                PlantExpansion.CUSTOM_PROPERTIES,
                PlantExpansion.DEVICES,
                PlantExpansion.PLANT_PERMISSIONS
            )
        ).dataOrNull
    }

    /**
     * The Pro version starts with no selection. Otherwise a selection that already has permission
     * types is kept as is. If not, the default plant is selected, which also inserts it into the
     * list.
     */
    private suspend fun selectInitialPlant() {
        if (settings.appVersion == AppVersion.Pro) {
            selectPlant(null)
        } else {
            if (getSelectedPlant()?.permissionTypes?.isNotEmpty() == true) return
            if (_defaultPlantState.value == null) {
                _defaultPlantState.value = findDefaultPlant()
            }
            selectPlant(_defaultPlantState.value)
        }
    }

    /**
     * Also blanks the stored last selected plant id.
     */
    fun clearCache() {
        _plants.value = PagedModel()
        _selectedPlantState.value = null
        _defaultPlantState.value = null
        plantsRepository.clear()
        settings.lastSelectedPlantId = ""
    }

    /**
     * If no plant with this id is in the list, indexOfFirst returns -1 and the assignment throws.
     * That exception is logged and the list is left unchanged, but the selection is still
     * replaced.
     */
    fun editSelectedPlant(selectedPlant: Plant?) {
        selectedPlant ?: return
        with(_plants.value) {
            try {
                val newList = data.toMutableList()
                val index = newList.indexOfFirst { it.id == selectedPlant.id }
                newList[index] = selectedPlant
                _plants.value = copy(data = newList)
            } catch (e: IndexOutOfBoundsException) {
                Logger.e(
                    PlantsCache::class.java.simpleName,
                    "plant $selectedPlant does not exist in cache"
                )

            }
        }
        _selectedPlantState.value = selectedPlant

    }

    /**
     * loadPlants sets Success on its own, so observers may see Success before the initial
     * selection runs; the final Success is set after it.
     */
    suspend fun loadInitialPlants() {
        _plantsState.value = PlantsState.Loading

        loadPlants()
        selectInitialPlant()

        _plantsState.value = PlantsState.Success
    }

    /**
     * A null plant clears the selection and returns before touching settings or the list.
     * Otherwise any entry with the same id is replaced and the list is re-sorted by lowercased
     * name. For example, a selected "beta" from outside the loaded page lands between "Alpha" and
     * "Gamma".
     */
    fun selectPlant(selectedPlant: Plant?) {
        _selectedPlantState.value = selectedPlant
        selectedPlant ?: return
        settings.lastSelectedPlantId = selectedPlant.id

        with(_plants.value) {
            val newList = data
                .filter { it.id != selectedPlant.id }
                .plus(selectedPlant)
                .sortedBy { it.name.lowercase() }
            _plants.value = copy(data = newList)
        }
    }

}
