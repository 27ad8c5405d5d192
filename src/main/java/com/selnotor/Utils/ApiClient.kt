/*
 * Builds Retrofit services for the app's HTTP API, all sharing one OkHttpClient. Both buildService
 * overloads go through getRetrofitInstance, which keeps one cached Retrofit and rebuilds it only
 * when a different base URL is asked for. The Context overload turns a URL saved in
 * SharedPrefUtils into the API root; otherwise the default root is used.
 */
package com.selnotor.Utils

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    // The system property "selnotor.api.url" points the app at another server (README).
    private val DEFAULT_BASE_URL = System.getProperty("selnotor.api.url") ?: "https://service.example/appapi/api/"
    /**
     * Counted in seconds and applied alike to the connect, read and write timeouts.
     */
    private const val TIMEOUT_DURATION = 30L

    // Logging interceptor, with logging switched off
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    // OkHttpClient with 30 s timeouts and retry on connection failure
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Written inside the lock but read without it, so volatile lets other threads see the newest
     * instance.
     */
    @Volatile
    private var retrofit: Retrofit? = null

    private fun getRetrofitInstance(baseUrl: String = DEFAULT_BASE_URL): Retrofit {
        // Reuse needs an exact string match with the Retrofit's normalised base URL; any other URL
        // replaces the cache, so alternating between two URLs rebuilds each time.
        retrofit?.let {
            if (it.baseUrl().toString() == baseUrl) return it
        }
        return synchronized(this) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .also { retrofit = it }
        }
    }

    fun <T> buildService(service: Class<T>): T {
        return getRetrofitInstance().create(service)
    }


    fun <T> buildService(context: Context, service: Class<T>): T {
        val storedUrl = SharedPrefUtils.getBaseUrl(context)
        val finalBaseUrl = if (storedUrl.isNotEmpty()) {
            // Append /appapi/api/ to the saved base URL (e.g. "https://host/" → "https://host/appapi/api/")
            val userBase = if (storedUrl.endsWith("/")) storedUrl else "$storedUrl/"
            "${userBase}appapi/api/"
        } else {
            DEFAULT_BASE_URL
        }
        return getRetrofitInstance(finalBaseUrl).create(service)
    }
}
