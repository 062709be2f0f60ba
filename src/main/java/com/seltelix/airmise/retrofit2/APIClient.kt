package com.seltelix.airmise.retrofit2

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Every client starts here. The system property airmise.baseUrl (for example
 * http://127.0.0.1:8089/, ending in '/') replaces the real service address given as the default.
 */
fun retrofitFor(defaultUrl: String): Retrofit.Builder =
    Retrofit.Builder().baseUrl(System.getProperty("airmise.baseUrl") ?: defaultUrl)

// Call<String> clients of the air-quality service; the callbacks parse the bodies with Gson
class APIClient {
    companion object {
        private const val AIR_URL = "http://openapi.airkorea.or.kr/"

        // Callbacks run on the main thread, as Retrofit runs them on a device.
        internal fun stringClient(defaultUrl: String): APIInterface = retrofitFor(defaultUrl)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(ScalarsConverterFactory.create()).build().create(APIInterface::class.java)

        fun getClient(): APIInterface = stringClient(AIR_URL)

        fun getFindingStation(): APIInterface = stringClient(AIR_URL)

        fun getForecastAirClient(): APIInterface = stringClient(AIR_URL)
    }
}
