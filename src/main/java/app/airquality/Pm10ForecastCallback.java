/*
 * Stores the PM10 forecast by parsing the response into ForeCastData and writing its first three
 * entries to the preferences files forePM10_1, forePM10_2 and forePM10_3. Each entry's grade text
 * is split at commas, and the pieces are saved by position under nineteen fixed region keys, so
 * the key order must follow the piece order. The first entry with a non-empty first image URL
 * supplies six image URLs. The third file is written only when the third entry's date equals
 * AirInfoManager.getForecastDate, and is emptied otherwise.
 */
package app.airquality;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.ForeCastData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Call;
import retrofit2.Response;

public final class Pm10ForecastCallback implements Callback<String> {
   /**
    * Gives the application context for the preferences files and the date the third entry is
    * checked against.
    */
   public final AirInfoManager airWidget;

   @Override
   @SuppressLint({"InflateParams", "SetTextI18n"})
   public void onResponse(Call<String> call, Response<String> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      // A null body becomes the text "null", and Gson parses that to null: a failure.
      String jsonResponse = String.valueOf(response.body());
      Gson gson = new Gson();
      ForeCastData foreData = (ForeCastData)gson.fromJson(jsonResponse, ForeCastData.class);
      if (foreData == null) {
         this.onFailure(call, new HttpException(response));
         return;
      }
      // Each editor is applied only at the end of its block, so a failure midway leaves that file
      // with its earlier values.
      SharedPreferences.Editor foreEdit_1 = this.airWidget.appContext.getSharedPreferences("forePM10_1", 0).edit();
      if (!foreData.getList().isEmpty()) {
         // Kotlin split with limit 0 returns every piece, empty ones included. Example: a grade
         // text "a,b,...,s" with nineteen pieces gives seoul=a, jeju=b, and so on through
         // incheon=s. Fewer than nineteen pieces make get throw IndexOutOfBoundsException, and the
         // file is not updated.
         List gradeList = StringsKt.split(foreData.getList().get(0).getInfromGrade(), new String[]{","}, false, 0);
         int listSize = foreData.getList().size();

         // Scans from the first entry and stops at the first whose imageUrl1 is non-empty; all six
         // URLs come from that same entry, empty ones included. If no entry has one, the image
         // keys keep their earlier values.
         for(int index = 0; index < listSize; ++index) {
            if (!TextUtils.isEmpty((CharSequence)foreData.getList().get(index).getImageUrl1())) {
               foreEdit_1.putString("imageUrl1", foreData.getList().get(index).getImageUrl1());
               foreEdit_1.putString("imageUrl2", foreData.getList().get(index).getImageUrl2());
               foreEdit_1.putString("imageUrl3", foreData.getList().get(index).getImageUrl3());
               foreEdit_1.putString("imageUrl4", foreData.getList().get(index).getImageUrl4());
               foreEdit_1.putString("imageUrl5", foreData.getList().get(index).getImageUrl5());
               foreEdit_1.putString("imageUrl6", foreData.getList().get(index).getImageUrl6());
               break;
            }
         }

         // The grades always come from entry 0, even when the image URLs were taken from a later
         // entry.
         String stringLabel = (String)gradeList.get(0);
         foreEdit_1.putString("seoul", stringLabel);
         stringLabel = (String)gradeList.get(1);
         foreEdit_1.putString("jeju", stringLabel);
         stringLabel = (String)gradeList.get(2);
         foreEdit_1.putString("jeonnam", stringLabel);
         stringLabel = (String)gradeList.get(3);
         foreEdit_1.putString("jeonbuk", stringLabel);
         stringLabel = (String)gradeList.get(4);
         foreEdit_1.putString("gwangju", stringLabel);
         stringLabel = (String)gradeList.get(5);
         foreEdit_1.putString("gyeongnam", stringLabel);
         stringLabel = (String)gradeList.get(6);
         foreEdit_1.putString("gyeongbuk", stringLabel);
         stringLabel = (String)gradeList.get(7);
         foreEdit_1.putString("ulsan", stringLabel);
         stringLabel = (String)gradeList.get(8);
         foreEdit_1.putString("daegu", stringLabel);
         stringLabel = (String)gradeList.get(9);
         foreEdit_1.putString("busan", stringLabel);
         stringLabel = (String)gradeList.get(10);
         foreEdit_1.putString("chungnam", stringLabel);
         stringLabel = (String)gradeList.get(11);
         foreEdit_1.putString("chungbuk", stringLabel);
         stringLabel = (String)gradeList.get(12);
         foreEdit_1.putString("sejong", stringLabel);
         stringLabel = (String)gradeList.get(13);
         foreEdit_1.putString("daejeon", stringLabel);
         stringLabel = (String)gradeList.get(14);
         foreEdit_1.putString("youngdong", stringLabel);
         stringLabel = (String)gradeList.get(15);
         foreEdit_1.putString("youngseo", stringLabel);
         stringLabel = (String)gradeList.get(16);
         foreEdit_1.putString("gyeongginam", stringLabel);
         stringLabel = (String)gradeList.get(17);
         foreEdit_1.putString("gyeonggibuk", stringLabel);
         stringLabel = (String)gradeList.get(18);
         foreEdit_1.putString("incheon", stringLabel);
         // The image URLs and the grades are written together by this single apply.
         foreEdit_1.apply();
      }

      SharedPreferences.Editor foreEdit_2 = this.airWidget.appContext.getSharedPreferences("forePM10_2", 0).edit();
      // The second file is written only when a second entry exists; with a single entry it keeps
      // its earlier contents.
      if (foreData.getList().size() > 1) {
         List fore2Split = StringsKt.split(foreData.getList().get(1).getInfromGrade(), new String[]{","}, false, 0);
         String stringLabel = (String)fore2Split.get(0);
         foreEdit_2.putString("seoul", stringLabel);
         stringLabel = (String)fore2Split.get(1);
         foreEdit_2.putString("jeju", stringLabel);
         stringLabel = (String)fore2Split.get(2);
         foreEdit_2.putString("jeonnam", stringLabel);
         stringLabel = (String)fore2Split.get(3);
         foreEdit_2.putString("jeonbuk", stringLabel);
         stringLabel = (String)fore2Split.get(4);
         foreEdit_2.putString("gwangju", stringLabel);
         stringLabel = (String)fore2Split.get(5);
         foreEdit_2.putString("gyeongnam", stringLabel);
         stringLabel = (String)fore2Split.get(6);
         foreEdit_2.putString("gyeongbuk", stringLabel);
         stringLabel = (String)fore2Split.get(7);
         foreEdit_2.putString("ulsan", stringLabel);
         stringLabel = (String)fore2Split.get(8);
         foreEdit_2.putString("daegu", stringLabel);
         stringLabel = (String)fore2Split.get(9);
         foreEdit_2.putString("busan", stringLabel);
         stringLabel = (String)fore2Split.get(10);
         foreEdit_2.putString("chungnam", stringLabel);
         stringLabel = (String)fore2Split.get(11);
         foreEdit_2.putString("chungbuk", stringLabel);
         stringLabel = (String)fore2Split.get(12);
         foreEdit_2.putString("sejong", stringLabel);
         stringLabel = (String)fore2Split.get(13);
         foreEdit_2.putString("daejeon", stringLabel);
         stringLabel = (String)fore2Split.get(14);
         foreEdit_2.putString("youngdong", stringLabel);
         stringLabel = (String)fore2Split.get(15);
         foreEdit_2.putString("youngseo", stringLabel);
         stringLabel = (String)fore2Split.get(16);
         foreEdit_2.putString("gyeongginam", stringLabel);
         stringLabel = (String)fore2Split.get(17);
         foreEdit_2.putString("gyeonggibuk", stringLabel);
         stringLabel = (String)fore2Split.get(18);
         foreEdit_2.putString("incheon", stringLabel);
         foreEdit_2.apply();
      }

      // The third entry is stored only when its infromData equals the manager's forecast date.
      // With fewer than three entries or a different date, the else branch empties the file, so no
      // older third-day values remain.
      if (foreData.getList().size() > 2 && Intrinsics.areEqual(foreData.getList().get(2).getInfromData(), AirInfoManager.getForecastDate(this.airWidget))) {
         AirInfoManager airInfo = this.airWidget;
         int forecastSize = foreData.getList().size();
         SharedPreferences.Editor foreEdit_3 = airInfo.appContext.getSharedPreferences("forePM10_3", 0).edit();
         if (!foreData.getList().isEmpty()) {
            List<String> fore3Split = StringsKt.split(foreData.getList().get(2).getInfromGrade(), new String[]{","}, false, 0);
            // size records the length of the whole list, not the entry's position; example: a list
            // of four entries stores 4.
            foreEdit_3.putInt("size", forecastSize);
            String grade = (String)fore3Split.get(0);
            foreEdit_3.putString("seoul", grade);
            grade = (String)fore3Split.get(1);
            foreEdit_3.putString("jeju", grade);
            grade = (String)fore3Split.get(2);
            foreEdit_3.putString("jeonnam", grade);
            grade = (String)fore3Split.get(3);
            foreEdit_3.putString("jeonbuk", grade);
            grade = (String)fore3Split.get(4);
            foreEdit_3.putString("gwangju", grade);
            grade = (String)fore3Split.get(5);
            foreEdit_3.putString("gyeongnam", grade);
            grade = (String)fore3Split.get(6);
            foreEdit_3.putString("gyeongbuk", grade);
            grade = (String)fore3Split.get(7);
            foreEdit_3.putString("ulsan", grade);
            grade = (String)fore3Split.get(8);
            foreEdit_3.putString("daegu", grade);
            grade = (String)fore3Split.get(9);
            foreEdit_3.putString("busan", grade);
            grade = (String)fore3Split.get(10);
            foreEdit_3.putString("chungnam", grade);
            grade = (String)fore3Split.get(11);
            foreEdit_3.putString("chungbuk", grade);
            grade = (String)fore3Split.get(12);
            foreEdit_3.putString("sejong", grade);
            grade = (String)fore3Split.get(13);
            foreEdit_3.putString("daejeon", grade);
            grade = (String)fore3Split.get(14);
            foreEdit_3.putString("youngdong", grade);
            grade = (String)fore3Split.get(15);
            foreEdit_3.putString("youngseo", grade);
            grade = (String)fore3Split.get(16);
            foreEdit_3.putString("gyeongginam", grade);
            grade = (String)fore3Split.get(17);
            foreEdit_3.putString("gyeonggibuk", grade);
            grade = (String)fore3Split.get(18);
            foreEdit_3.putString("incheon", grade);
            foreEdit_3.apply();
         }
      } else {
         // clear removes every key, size included, so forePM10_3 is left empty.
         SharedPreferences.Editor clearEdit = this.airWidget.appContext.getSharedPreferences("forePM10_3", 0).edit();
         clearEdit.clear();
         clearEdit.apply();
      }

   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      // A failure is only logged; all three forecast files keep their last values.
      t.printStackTrace();
   }

   public Pm10ForecastCallback(AirInfoManager airWidget) {
      this.airWidget = airWidget;
   }
}
