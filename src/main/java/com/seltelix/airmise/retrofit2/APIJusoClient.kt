/*
 * Gives String clients for the road-address service. All three methods build the same kind of
 * APIInterface through APIClient.stringClient on one base address.
 */
package com.seltelix.airmise.retrofit2

// Call<String> clients of the road-address service
class APIJusoClient {
    companion object {
        private const val JUSO_URL = "https://www.juso.go.kr/"

        fun getJuso(): APIInterface = APIClient.stringClient(JUSO_URL)

        fun getJusoXY(): APIInterface = APIClient.stringClient(JUSO_URL)

        fun getJusoSearch(): APIInterface = APIClient.stringClient(JUSO_URL)
    }
}
