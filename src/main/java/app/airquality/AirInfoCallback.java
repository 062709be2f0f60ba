/*
 * Handles the air-reading reply for the address path. The reply is parsed into AirData and handed
 * to AirInfoManager.saveAirInfo with searchChk false. A null parse or a transport failure resets
 * the stored readings through clearAirInfo instead.
 */
package app.airquality;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.AirData;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class AirInfoCallback implements Callback<String> {
    public final AirInfoManager repository;
    public final String stationName;
    public final String thoroughfare;
    public final String sggName;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A null body becomes the string "null" here, so Gson receives text rather than a null
        // reference and returns null; such an error answer is handled as a failure.
        AirData airData = new Gson().fromJson(String.valueOf(response.body()), AirData.class);
        if (airData == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        AirInfoManager repository = this.repository;
        // sggName must be non-null; a null throws NullPointerException before anything is saved.
        Intrinsics.checkNotNull(sggName);
        // Because searchChk is false, saveAirInfo writes the last argument, here thoroughfare,
        // into the emdNm location key.
        AirInfoManager.saveAirInfo(repository, airData,stationName, thoroughfare, sggName, this.thoroughfare, false);
    }

    public AirInfoCallback(AirInfoManager manager, String stationName, String thoroughfare, String sggName) {
        this.repository = manager;
        this.stationName = stationName;
        this.thoroughfare = thoroughfare;
        this.sggName = sggName;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AirInfoManager.clearAirInfo(this.repository, this.thoroughfare);
        t.printStackTrace();
    }
}
