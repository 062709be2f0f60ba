/*
 * Handles the reply to a station lookup made for a searched address. It parses the JSON text with
 * Gson and picks the station with the smallest tm value. It writes that station's name into the
 * holder that AirInfoManager.findNearestStation created, then asks the manager for air readings
 * with byLocality false, so the reply goes to AirInfoCallback. A failure is only printed.
 */
package app.airquality;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.stationData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class AddressStationCallback implements Callback<String> {
    public final AirInfoManager repository;
    /**
     * Holder created by the caller and seeded with an empty string; onResponse overwrites it with
     * the chosen station name before requesting readings.
     */
    public final Ref.ObjectRef<String> nearestStation;
    public final String address;
    public final String siName;
    public final String sggName;
    public final String emdName;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        stationData stationData = new Gson().fromJson(String.valueOf(response.body()), stationData.class);
        // An error status (no body, parsed to null) or no station at all is handled as a failure.
        if (stationData == null || stationData.getList().isEmpty()) {
            onFailure(call, new HttpException(response));
            return;
        }
        // Linear minimum search: start with the first entry and replace it only when a later tm is
        // strictly smaller, so on a tie the earlier station wins. For example, tm values 2.5, 1.2,
        // 1.2 pick the second station.
        float tm = stationData.getList().get(0).getTm();
        nearestStation.element = stationData.getList().get(0).getStationName();
        int size = stationData.getList().size();
        for (int i = 1; i < size; i++) {
            if (tm > stationData.getList().get(i).getTm()) {
                tm = stationData.getList().get(i).getTm();
                nearestStation.element = stationData.getList().get(i).getStationName();
            }
        }

        AirInfoManager repository = this.repository;
        String stationName = this.nearestStation.element;
        String siNm = this.siName;
        String sggNm = this.sggName;
        String emdNm = this.emdName;
        // emdName must be non-null; a null throws NullPointerException here, before any readings
        // are requested.
        Intrinsics.checkNotNull(emdNm);
        // emdName goes into the thoroughfare parameter, and false routes the reply to
        // AirInfoCallback.
        repository.getLocationAir(stationName, siNm, sggNm, emdNm, false);
    }

    public AddressStationCallback(AirInfoManager manager, Ref.ObjectRef<String> stationRef, String address, String siName, String sggName, String emdName) {
        this.repository = manager;
        this.nearestStation = stationRef;
        this.address = address;
        this.siName = siName;
        this.sggName = sggName;
        this.emdName = emdName;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
