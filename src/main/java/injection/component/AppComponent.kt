/*
 * Declares a Dagger component that builds its graph from the app, network and context modules and
 * injects fields into screens, dialogs, view models and fragments. Dagger does not create these
 * targets, so each one must call the matching inject method on a component instance before it
 * reads any injected field. The overloads differ only by parameter type, so Kotlin picks the one
 * for the target's static type, and Dagger generates a separate field injector for each.
 */
package injection.component

import com.quatefen.solarapp.android.features.authentication.login.LoginAVM
import com.quatefen.solarapp.android.features.news.NewsDetailsDialog
import com.quatefen.solarapp.android.features.news.NewsDialog
import com.quatefen.solarapp.android.features.settings.SettingsAVM
import com.quatefen.solarapp.android.features.splash.SplashActivity
import com.quatefen.solarapp.android.features.web_page.WebPageVM
import com.quatefen.solarapp.android.features_pro.bottom_navigation.service.ServiceAVM
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopProAVM
import com.quatefen.solarapp.android.main.MainAVM
import com.quatefen.solarapp.android.main.PlenticoinsViewModel
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.widget.simulation.BatteriesPageFragment
import com.quatefen.solarapp.android.widget.simulation.CommercialSimulationFragment
import com.quatefen.solarapp.android.widget.simulation.InvertersPageFragment
import dagger.Component
import injection.module.AppModule
import injection.module.ContextModule
import injection.module.NetworkModule

@Component(modules = [AppModule::class, NetworkModule::class, ContextModule::class])
interface AppComponent {

    fun inject(target: LoginAVM)
    fun inject(target: NewsDetailsDialog)
    fun inject(target: NewsDialog)
    fun inject(target: SettingsAVM)
    fun inject(target: SplashActivity)
    fun inject(target: WebPageVM)
    /**
     * Fully qualified because another class also named WebPageVM is imported from the features
     * package, and each needs its own overload.
     */
    fun inject(target: com.quatefen.solarapp.android.vm.WebPageVM)
    fun inject(target: ServiceAVM)
    fun inject(target: ShopProAVM)
    fun inject(target: MainAVM)
    fun inject(target: PlenticoinsViewModel)
    fun inject(target: ToolbarActivity)
    fun inject(target: PlantsViewModel)
    fun inject(target: BatteriesPageFragment)
    fun inject(target: CommercialSimulationFragment)
    fun inject(target: InvertersPageFragment)

}
