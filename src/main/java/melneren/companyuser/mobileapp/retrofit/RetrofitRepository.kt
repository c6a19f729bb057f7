/*
 * Builds the main REST RetrofitService on the first getRetroApi call and caches it in retroApi, so
 * later calls return the same object. The base URL is read from AppCore at that moment. AppCore
 * must therefore be set up first, and a later URL change does not reach the cached service. The
 * class has no scope annotation, so each injected instance keeps its own cache.
 */
package melneren.companyuser.mobileapp.retrofit

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.model.HeaderIntercepter

/**
 * RetrofitService on the main REST server (AppDoc.mAppWebAddress.b_rest), built once on first use
 * like AppCore.getRetroServer.
 */
class RetrofitRepository @Inject constructor(@ApplicationContext context: Context) {
    private var retroApi: RetrofitService? = null

    /**
     * Reads may wait up to 240 s, well beyond the 30 s of the geo client in NetworkModule.
     */
    fun getRetroApi(): RetrofitService = retroApi ?: Retrofit.Builder()
        .baseUrl(AppCore.getInstance().appDoc.mAppWebAddress.b_rest)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResponseAdapterFactory())
        .client(
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(240, TimeUnit.SECONDS)
                // API 키 헤더는 로그에 남기지 않는다.
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS; redactHeader("__ak") })
                .addInterceptor(HeaderIntercepter())
                .build()
        )
        .build()
        .create(RetrofitService::class.java)
        .also { retroApi = it }
}
