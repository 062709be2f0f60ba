/*
 * Handles the answer to one station's air-quality request. A body that parses to AirData is passed
 * to AirInfoManager.saveAirInfo with the region names given at construction. A failure, including
 * a missing body, clears that station's data through clearAirInfo.
 */
package app.airquality;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.AirData;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Call;
import retrofit2.Response;

public final class AirCallback implements Callback<String> {
   public final AirInfoManager airWidget;
   /**
    * The region names and the station are passed unchanged to saveAirInfo.
    */
   public final String region;
   public final String stationName;
   public final String regionDetail;

   @Override
   @SuppressLint({"CommitPrefEdits"})
   public void onResponse(Call<String> call, Response<String> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      String jsonResponse = String.valueOf(response.body());
      Gson gson = new Gson();
      AirData airData = (AirData)gson.fromJson(jsonResponse, AirData.class);
      // An error status has no body: "null" parses to null, and the answer is handled as a failure.
      if (airData == null) {
         this.onFailure(call, new HttpException(response));
         return;
      }
      AirInfoManager airInfo = this.airWidget;
      Intrinsics.checkNotNullExpressionValue(airData, "airData");
      String region = this.region;
      String stationName = this.stationName;
      String regionDetail = this.regionDetail;
      // regionDetail must not be null; a null one throws here, inside the callback, and nothing is
      // saved.
      Intrinsics.checkNotNull(regionDetail);
      // The station name fills two argument slots, and this callback always passes true as the
      // last argument.
      AirInfoManager.saveAirInfo(airInfo, airData, region, stationName, regionDetail, this.stationName, true);
   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // A failed request and an empty body both end here, so in either case the station's stored
      // data is cleared before the stack trace is logged.
      AirInfoManager.clearAirInfo(this.airWidget, this.stationName);
      t.printStackTrace();
   }

   public AirCallback(AirInfoManager airWidget, String region, String stationName, String regionDetail) {
      this.airWidget = airWidget;
      this.region = region;
      this.stationName = stationName;
      this.regionDetail = regionDetail;
   }
}
