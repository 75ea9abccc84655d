/*
 * Closed set of plant-list loading states: initial load, loading more, success.
 */
package app.core.plant

sealed class PlantsState {
    object Loading : PlantsState()
    object LoadingMorePlants : PlantsState()
    object Success : PlantsState()

}
