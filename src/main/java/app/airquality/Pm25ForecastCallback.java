/*
 * Stores the PM2.5 forecast, parsing the response into ForeCastData. The first entry goes to
 * forePM25_1 and the second to forePM25_2. The third goes to forePM25_3 only when its date equals
 * AirInfoManager.getForecastDate; otherwise that file is cleared. Each entry's grade text is split
 * at commas, and the nineteen pieces are saved by position under fixed region keys, so the key
 * order must match the piece order. Unlike the PM10 handler, no image URLs are stored.
 */
package app.airquality;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.ForeCastData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Call;
import retrofit2.Response;

public final class Pm25ForecastCallback implements Callback<String> {
   /**
    * Gives the application context for the three preferences files and the date the third entry
    * must match.
    */
   public final AirInfoManager airWidget;

   @Override
   @SuppressLint({"InflateParams", "SetTextI18n"})
   public void onResponse(Call<String> call, Response<String> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // A null body becomes "null", which Gson turns into a null ForeCastData: a failure.
      String jsonResponse = String.valueOf(response.body());
      Gson gson = new Gson();
      ForeCastData foreData = (ForeCastData)gson.fromJson(jsonResponse, ForeCastData.class);
      if (foreData == null) {
         this.onFailure(call, new HttpException(response));
         return;
      }
      // Each editor is applied only after all nineteen keys are put, so an entry with too few
      // pieces leaves its file unchanged.
      SharedPreferences.Editor foreEdit_1 = this.airWidget.appContext.getSharedPreferences("forePM25_1", 0).edit();
      List stringList;
      String stringLabel;
      if (!foreData.getList().isEmpty()) {
         // Kotlin split with limit 0 keeps every piece, empty ones included. Example: "a,b,...,s"
         // gives seoul=a, jeju=b, and so on through incheon=s. A text with fewer than nineteen
         // pieces makes get throw IndexOutOfBoundsException from the callback.
         stringList = StringsKt.split(foreData.getList().get(0).getInfromGrade(), new String[]{","}, false, 0);
         stringLabel = (String)stringList.get(0);
         foreEdit_1.putString("seoul", stringLabel);
         stringLabel = (String)stringList.get(1);
         foreEdit_1.putString("jeju", stringLabel);
         stringLabel = (String)stringList.get(2);
         foreEdit_1.putString("jeonnam", stringLabel);
         stringLabel = (String)stringList.get(3);
         foreEdit_1.putString("jeonbuk", stringLabel);
         stringLabel = (String)stringList.get(4);
         foreEdit_1.putString("gwangju", stringLabel);
         stringLabel = (String)stringList.get(5);
         foreEdit_1.putString("gyeongnam", stringLabel);
         stringLabel = (String)stringList.get(6);
         foreEdit_1.putString("gyeongbuk", stringLabel);
         stringLabel = (String)stringList.get(7);
         foreEdit_1.putString("ulsan", stringLabel);
         stringLabel = (String)stringList.get(8);
         foreEdit_1.putString("daegu", stringLabel);
         stringLabel = (String)stringList.get(9);
         foreEdit_1.putString("busan", stringLabel);
         stringLabel = (String)stringList.get(10);
         foreEdit_1.putString("chungnam", stringLabel);
         stringLabel = (String)stringList.get(11);
         foreEdit_1.putString("chungbuk", stringLabel);
         stringLabel = (String)stringList.get(12);
         foreEdit_1.putString("sejong", stringLabel);
         stringLabel = (String)stringList.get(13);
         foreEdit_1.putString("daejeon", stringLabel);
         stringLabel = (String)stringList.get(14);
         foreEdit_1.putString("youngdong", stringLabel);
         stringLabel = (String)stringList.get(15);
         foreEdit_1.putString("youngseo", stringLabel);
         stringLabel = (String)stringList.get(16);
         foreEdit_1.putString("gyeongginam", stringLabel);
         stringLabel = (String)stringList.get(17);
         foreEdit_1.putString("gyeonggibuk", stringLabel);
         stringLabel = (String)stringList.get(18);
         foreEdit_1.putString("incheon", stringLabel);
         foreEdit_1.apply();
      }

      SharedPreferences.Editor foreEdit_2 = this.airWidget.appContext.getSharedPreferences("forePM25_2", 0).edit();
      // Written only when a second entry exists; with a single entry forePM25_2 keeps its earlier
      // contents.
      if (foreData.getList().size() > 1) {
         stringList = StringsKt.split(foreData.getList().get(1).getInfromGrade(), new String[]{","}, false, 0);
         stringLabel = (String)stringList.get(0);
         foreEdit_2.putString("seoul", stringLabel);
         stringLabel = (String)stringList.get(1);
         foreEdit_2.putString("jeju", stringLabel);
         stringLabel = (String)stringList.get(2);
         foreEdit_2.putString("jeonnam", stringLabel);
         stringLabel = (String)stringList.get(3);
         foreEdit_2.putString("jeonbuk", stringLabel);
         stringLabel = (String)stringList.get(4);
         foreEdit_2.putString("gwangju", stringLabel);
         stringLabel = (String)stringList.get(5);
         foreEdit_2.putString("gyeongnam", stringLabel);
         stringLabel = (String)stringList.get(6);
         foreEdit_2.putString("gyeongbuk", stringLabel);
         stringLabel = (String)stringList.get(7);
         foreEdit_2.putString("ulsan", stringLabel);
         stringLabel = (String)stringList.get(8);
         foreEdit_2.putString("daegu", stringLabel);
         stringLabel = (String)stringList.get(9);
         foreEdit_2.putString("busan", stringLabel);
         stringLabel = (String)stringList.get(10);
         foreEdit_2.putString("chungnam", stringLabel);
         stringLabel = (String)stringList.get(11);
         foreEdit_2.putString("chungbuk", stringLabel);
         stringLabel = (String)stringList.get(12);
         foreEdit_2.putString("sejong", stringLabel);
         stringLabel = (String)stringList.get(13);
         foreEdit_2.putString("daejeon", stringLabel);
         stringLabel = (String)stringList.get(14);
         foreEdit_2.putString("youngdong", stringLabel);
         stringLabel = (String)stringList.get(15);
         foreEdit_2.putString("youngseo", stringLabel);
         stringLabel = (String)stringList.get(16);
         foreEdit_2.putString("gyeongginam", stringLabel);
         stringLabel = (String)stringList.get(17);
         foreEdit_2.putString("gyeonggibuk", stringLabel);
         stringLabel = (String)stringList.get(18);
         foreEdit_2.putString("incheon", stringLabel);
         foreEdit_2.apply();
      }

      // The third entry counts only when its infromData equals the manager's forecast date.
      // Otherwise, or with fewer than three entries, the else branch empties forePM25_3 so no
      // older third-day grades remain.
      if (foreData.getList().size() > 2 && Intrinsics.areEqual(foreData.getList().get(2).getInfromData(), AirInfoManager.getForecastDate(this.airWidget))) {
         AirInfoManager airInfo = this.airWidget;
         int forecastSize = foreData.getList().size();
         SharedPreferences.Editor foreEdit_3 = airInfo.appContext.getSharedPreferences("forePM25_3", 0).edit();
         if (!foreData.getList().isEmpty()) {
            stringList = StringsKt.split(foreData.getList().get(2).getInfromGrade(), new String[]{","}, false, 0);
            // size is the length of the whole list, not the entry's position; example: five
            // entries store 5.
            foreEdit_3.putInt("size", forecastSize);
            stringLabel = (String)stringList.get(0);
            foreEdit_3.putString("seoul", stringLabel);
            stringLabel = (String)stringList.get(1);
            foreEdit_3.putString("jeju", stringLabel);
            stringLabel = (String)stringList.get(2);
            foreEdit_3.putString("jeonnam", stringLabel);
            stringLabel = (String)stringList.get(3);
            foreEdit_3.putString("jeonbuk", stringLabel);
            stringLabel = (String)stringList.get(4);
            foreEdit_3.putString("gwangju", stringLabel);
            stringLabel = (String)stringList.get(5);
            foreEdit_3.putString("gyeongnam", stringLabel);
            stringLabel = (String)stringList.get(6);
            foreEdit_3.putString("gyeongbuk", stringLabel);
            stringLabel = (String)stringList.get(7);
            foreEdit_3.putString("ulsan", stringLabel);
            stringLabel = (String)stringList.get(8);
            foreEdit_3.putString("daegu", stringLabel);
            stringLabel = (String)stringList.get(9);
            foreEdit_3.putString("busan", stringLabel);
            stringLabel = (String)stringList.get(10);
            foreEdit_3.putString("chungnam", stringLabel);
            stringLabel = (String)stringList.get(11);
            foreEdit_3.putString("chungbuk", stringLabel);
            stringLabel = (String)stringList.get(12);
            foreEdit_3.putString("sejong", stringLabel);
            stringLabel = (String)stringList.get(13);
            foreEdit_3.putString("daejeon", stringLabel);
            stringLabel = (String)stringList.get(14);
            foreEdit_3.putString("youngdong", stringLabel);
            stringLabel = (String)stringList.get(15);
            foreEdit_3.putString("youngseo", stringLabel);
            stringLabel = (String)stringList.get(16);
            foreEdit_3.putString("gyeongginam", stringLabel);
            stringLabel = (String)stringList.get(17);
            foreEdit_3.putString("gyeonggibuk", stringLabel);
            stringLabel = (String)stringList.get(18);
            foreEdit_3.putString("incheon", stringLabel);
            foreEdit_3.apply();
         }
      } else {
         // clear drops every key, size included, so the file holds nothing.
         SharedPreferences.Editor clearEdit = this.airWidget.appContext.getSharedPreferences("forePM25_3", 0).edit();
         clearEdit.clear();
         clearEdit.apply();
      }

   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // A failure is only logged; the stored forecast files are left as they were.
      t.printStackTrace();
   }

   public Pm25ForecastCallback(AirInfoManager airWidget) {
      this.airWidget = airWidget;
   }
}
