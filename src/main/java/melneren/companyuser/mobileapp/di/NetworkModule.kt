/*
 * Hilt provides the geo search client in singleton scope. One OkHttpClient is built with a 10 s
 * connect timeout, a 30 s read timeout, header logging with __ak redacted, and then
 * HeaderIntercepter. A Retrofit.Builder takes that client, provideGeoRetrofit sets the geo base
 * URL on it, and the built Retrofit creates the single GeoRetrofitService.
 */
package melneren.companyuser.mobileapp.di

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import melneren.companyuser.mobileapp.model.HeaderIntercepter
import melneren.companyuser.mobileapp.retrofit.GeoRetrofitService
import melneren.companyuser.mobileapp.retrofit.ResponseAdapterFactory

/**
 * The geo search server (as AppCore.getGeoApi); GeoRetrofitService sends its own __ak header.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideHttpClient(@ApplicationContext context: Context): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        // API 키 헤더는 로그에 남기지 않는다.
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS; redactHeader("__ak") })
        .addInterceptor(HeaderIntercepter())
        .build()

    /**
     * This provider is not scoped, so each injection gets a fresh builder and the baseUrl set in
     * provideGeoRetrofit stays on that one builder. ignoreUnknownKeys lets responses carry fields
     * the models lack.
     */
    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient): Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResponseAdapterFactory())
        .client(client)

    @Singleton
    @Provides
    fun provideGeoRetrofit(builder: Retrofit.Builder): Retrofit = builder.baseUrl("https://geoapi.example/").build()

    @Singleton
    @Provides
    fun provideGeoApiService(retrofit: Retrofit): GeoRetrofitService = retrofit.create(GeoRetrofitService::class.java)
}
