package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.airquality.repository.RemoteRepository
import com.seltelix.airmise.AirMiseApp
import com.seltelix.airmise.retrofit2.Data
import com.seltelix.airmise.retrofit2.Ent
import com.seltelix.airmise.retrofit2.JusoData
import com.seltelix.airmise.retrofit2.JusoXY
import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth
import com.seltelix.airmise.retrofit2.data.MsrstnAcctoRltmMesureDnsty
import com.seltelix.airmise.retrofit2.data.NearbyMsrstn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Every repository call runs on Dispatchers.IO, so these suspend functions can be called from the
 * main thread.
 */
class AirmiseViewModel : ViewModel() {
    private val repository by lazy { RemoteRepository() }

    // 예보 정보 가져오기
    suspend fun getYeboInfo(searchDate: String? = SimpleDateFormat("yyyy-MM-dd").format(Date(Calendar.getInstance().timeInMillis)), informCode: String = "PM10"): MinuDustFrcstDspth = withContext(
        Dispatchers.IO){ repository.getYeboInfo(searchDate, informCode) }

    // 도로명 전체주소 검색
    suspend fun searchAddress(searchKeyword: String, currentPage: Int, countPerPage: Int): JusoData {
        // The unchecked cast throws if the repository returns anything other than JusoData,
        // including null.
        return withContext(Dispatchers.IO){ repository.getDoroAddress(searchKeyword, currentPage, countPerPage) } as JusoData
    }

    // 도로명 주소 데이터로 XY좌표 가져오기
    suspend fun getXYCoordinates(data: Data): Ent {
        // Only the first coordinate match is used. Casting to JusoXY throws if the repository
        // returns anything else, and an empty juso list throws rather than returning null.
        val doroXY: Ent = (withContext(Dispatchers.IO){ repository.getDoroXYFromData(data) } as JusoXY).results.juso[0] as Ent
        println("도로명 XY: $doroXY")
        return doroXY
    }

    // 도로명 전체주소로 바로 XY좌표 가져오기
    suspend fun getAddressToXY(searchKeyword: String): Ent {
        // Only the first page of 10 results is searched, and the XY lookup that follows keeps just
        // its first match.
        val getDoroAddress = searchAddress(searchKeyword, 1, 10)
        if (AirMiseApp.debuggable) Log.d("getDoroAddress", "도로명: $getDoroAddress")

        val doroXY: Ent = (withContext(Dispatchers.IO){ repository.getDoroXYFromJuso(getDoroAddress) } as JusoXY).results.juso[0] as Ent
        println("도로명 XY: $doroXY")
        return doroXY
    }

    // 미세먼지 상세 정보 가져오기
    suspend fun getAirInfo(doroXY: Ent): Pair<String, MsrstnAcctoRltmMesureDnsty.Items>? {
        val nearbyMsrstn = withContext(Dispatchers.IO) { repository.getNearbyStation(doroXY) } as NearbyMsrstn
        println("측정소: $nearbyMsrstn")

        // 측정소명을 이용해 현재 미세먼지 정보 가져오기
        val msrstnAcctoRltm = withContext(Dispatchers.IO) { repository.getDetailAirInfo(nearbyMsrstn.response.body.items[0].stationName) } as MsrstnAcctoRltmMesureDnsty
        println("현재 미세: $msrstnAcctoRltm")

        // 측정 정보 리스트 가져오기
        val items = msrstnAcctoRltm.response.body.items
        // Only the measurement list is guarded. An empty or null list returns null instead of
        // throwing.
        return if (!items.isNullOrEmpty()) {
            val newestData: MsrstnAcctoRltmMesureDnsty.Items = items[0] // 첫 번째 정보 가져오기.
            newestData.so2Value // 아황산가스 농도
            newestData.coValue // 일산화탄소 농도
            newestData.o3Value // 오존 농도
            newestData.no2Value // 이산화질소 농도
            newestData.pm10Value // 미세먼지(pm10) 농도
            newestData.pm25Value // 미세먼지(pm25) 농도
            newestData.khaiValue // 통합대기 환경수치
            newestData.so2Grade // 아황산가스 지수
            newestData.coGrade // 일산화탄소 지수
            newestData.o3Grade // 오존 지수
            newestData.no2Grade // 이산화질소 지수
            newestData.pm10Grade // 미세먼지(pm10) 등급
            newestData.pm25Grade // 미세먼지(pm25) 등급
            newestData.khaiGrade // 통합대기환경지수 등급
            newestData.so2Flag // 아황산가스 플래그
            newestData.coFlag // 일산화탄소 플래그
            newestData.o3Flag // 오존 플래그
            newestData.no2Flag // 이산화질소 플래그
            newestData.pm10Flag // 미세먼지(pm10) 플래그
            newestData.pm25Flag // 미세먼지(pm25) 플래그

            // 측정소명과 첫 번째 정보 반환
            Pair(nearbyMsrstn.response.body.items[0].stationName, newestData)

        } else {
            null // items 리스트가 비어 있거나 null이면 null 반환
        }
    }
}
