/*
 * Handles the coordinate reply for an address the user picked. The first result's entX and entY go
 * to a new AirInfoManager built from the presenter's context. That manager looks up the nearest
 * station using the region names and road address given at construction. Parse errors, an empty
 * result list and network failures all stop the update service.
 */
package app.airquality;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.JusoXY;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coordinate request callback for a chosen address
 */
public final class XyLookupCallback implements Callback<String> {
    public final AddressFinder presenter;
    public final String sido;
    public final String sigungu;
    public final String dong;
    public final String roadAddr;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            JusoXY res = new Gson().fromJson(String.valueOf(response.body()), JusoXY.class);
            // A new AirInfoManager replaces presenter.airInfo on every response, so later calls
            // through presenter.airInfo reach this instance.
            presenter.airInfo = new AirInfoManager(presenter.context, false);
            presenter.airInfo.findNearestStation(res.getResults().getJuso().get(0).getEntX(),
                    res.getResults().getJuso().get(0).getEntY(), sido, sigungu, dong, roadAddr);
        } catch (Exception ex) {
            ex.printStackTrace();
            presenter.stopUpdateService();
        }
    }

    public XyLookupCallback(AddressFinder presenter, String sido, String sigungu, String dong, String roadAddr) {
        this.presenter = presenter;
        this.sido = sido;
        this.sigungu = sigungu;
        this.dong = dong;
        this.roadAddr = roadAddr;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        presenter.stopUpdateService();
    }
}
