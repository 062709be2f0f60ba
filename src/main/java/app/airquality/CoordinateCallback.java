/*
 * Handles the reply to a coordinate request for an address that was already looked up. On success
 * the body is parsed with Gson into JusoXY, and the first result's entX and entY are stored under
 * "X" and "Y". Those coordinates then go to presenter.airInfo together with the region names from
 * jusoData. Any exception along that path stops the update service instead. On a network failure
 * the last stored "X" and "Y" pair is reused with the same region names, but only when both values
 * are present.
 */
package app.airquality;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.JusoData;
import com.seltelix.airmise.retrofit2.JusoXY;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coordinate request callback
 */
public final class CoordinateCallback implements Callback<String> {
    public final AddressFinder presenter;
    public final SharedPreferences.Editor editor;
    public final JusoData jusoData;
    public final SharedPreferences preferences;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            // A null body becomes the text "null", which Gson parses to null. The resulting
            // NullPointerException, like an empty result list, lands in the catch below.
            JusoXY res = new Gson().fromJson(String.valueOf(response.body()), JusoXY.class);
            // The coordinates are kept as strings so that onFailure can parse them back with
            // Double.parseDouble when a later request fails.
            editor.putString("X", String.valueOf(res.getResults().getJuso().get(0).getEntX()));
            editor.putString("Y", String.valueOf(res.getResults().getJuso().get(0).getEntY()));
            editor.apply();
            presenter.airInfo.fetchLocationAir(
                    res.getResults().getJuso().get(0).getEntX(),
                    res.getResults().getJuso().get(0).getEntY(),
                    jusoData.getResults().getJuso().get(0).getSiNm(),
                    jusoData.getResults().getJuso().get(0).getSggNm(),
                    jusoData.getResults().getJuso().get(0).getEmdNm());
        } catch (Exception ex) {
            ex.printStackTrace();
            presenter.stopUpdateService();
        }
    }

    public CoordinateCallback(AddressFinder presenter, SharedPreferences.Editor editor,
                              JusoData jusoData, SharedPreferences preferences) {
        this.presenter = presenter;
        this.editor = editor;
        this.jusoData = jusoData;
        this.preferences = preferences;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        presenter.stopUpdateService();
        String saveX = preferences.getString("X", "");
        String saveY = preferences.getString("Y", "");
        // Both values must be non-empty; when no earlier success stored them, nothing is fetched.
        if (!TextUtils.isEmpty(saveX) && !TextUtils.isEmpty(saveY)) {
            presenter.airInfo.fetchLocationAir(Double.parseDouble(saveX),
                    Double.parseDouble(saveY),
                    jusoData.getResults().getJuso().get(0).getSiNm(),
                    jusoData.getResults().getJuso().get(0).getSggNm(),
                    jusoData.getResults().getJuso().get(0).getEmdNm());
        }
    }
}
