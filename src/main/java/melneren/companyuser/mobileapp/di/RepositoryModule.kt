/*
 * Supplies the screen repositories to ViewModels. Four of them wrap the injected
 * RetrofitRepository, and the map repository wraps GeoRetrofitService. ViewModelScoped gives each
 * ViewModel one shared instance of each repository, and a new ViewModel gets fresh ones.
 */
package melneren.companyuser.mobileapp.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

import melneren.companyuser.mobileapp.retrofit.GeoRetrofitService
import melneren.companyuser.mobileapp.retrofit.RetrofitRepository
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupRepository
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListRepository
import melneren.companyuser.mobileapp.ui.locate.LocateSetupRepository
import melneren.companyuser.mobileapp.ui.map.MapRepository
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingRepository

@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {

    /**
     * Every injection within one ViewModel receives this same LocateSetupRepository instance.
     */
    @Provides
    @ViewModelScoped
    fun provideLocateSetupRepository(repository: RetrofitRepository) = LocateSetupRepository(repository)

    @Provides
    @ViewModelScoped
    fun provideOrderSubLinkListRepository(repository: RetrofitRepository) =
        OrderSubLinkListRepository(repository)

    @Provides
    @ViewModelScoped
    fun provideSharedSettingRepository(repository: RetrofitRepository) =
        SharedSettingRepository(repository)

    @Provides
    @ViewModelScoped
    fun provideShopCostSetupRepository(repository: RetrofitRepository) =
        ShopCostSetupRepository(repository)

    /**
     * Dagger binds by return type, so this supplies MapRepository whatever the method is called. A
     * second MapRepository provider in this component would be a duplicate binding.
     */
    @Provides
    @ViewModelScoped
    fun provideOrderDetailRepository(geoRetrofitService: GeoRetrofitService) =
        MapRepository(geoRetrofitService)
}
