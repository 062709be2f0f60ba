/*
 * Handles the station lookup for the device-position path started by
 * AirInfoManager.fetchLocationAir. It picks the station with the smallest tm value, stores its
 * name in the shared holder, and asks the manager for that region's readings with byLocality true.
 * Unlike the address path, a failure here also clears the stored readings through clearAirInfo,
 * which then notifies the widget or the main screen.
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

public final class NearestStationCallback implements Callback<String> {
    public final AirInfoManager repository;
    public final Ref.ObjectRef<String> nearestStation;
    /**
     * Receives the caller's addr argument; it is passed on as siNm, so when non-empty it decides
     * the region over locality.
     */
    public final String sidoName;
    public final String locality;
    public final String thoroughfare;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        stationData stationData = new Gson().fromJson(String.valueOf(response.body()), stationData.class);
        // An error status (no body, parsed to null) or no station at all is handled as a failure.
        if (stationData == null || stationData.getList().isEmpty()) {
            onFailure(call, new HttpException(response));
            return;
        }
        // Only a strictly smaller tm replaces the current pick, so ties keep the earlier station;
        // for example, tm values 3.0, 0.8, 2.1 select the second entry.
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
        String sidoName = this.sidoName;
        String locality = this.locality;
        String str = this.thoroughfare;
        // thoroughfare must be non-null; a null throws NullPointerException out of the callback.
        Intrinsics.checkNotNull(str);
        repository.getLocationAir(stationName, sidoName, locality, str, true);
    }

    public NearestStationCallback(AirInfoManager manager, Ref.ObjectRef<String> stationRef, String sidoName, String locality, String thoroughfare) {
        this.repository = manager;
        this.nearestStation = stationRef;
        this.sidoName = sidoName;
        this.locality = locality;
        this.thoroughfare = thoroughfare;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        AirInfoManager repository = this.repository;
        String str = this.thoroughfare;
        // A null thoroughfare throws here after the stack trace is printed, and nothing is
        // cleared.
        Intrinsics.checkNotNull(str);
        AirInfoManager.clearAirInfo(repository, str);
    }
}
