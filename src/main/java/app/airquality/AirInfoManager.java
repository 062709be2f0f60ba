/*
 * Drives the air-quality lookup and stores its result. A chain starts either in findNearestStation
 * (address search) or in fetchLocationAir (device position, which also requests two forecasts). A
 * station callback then picks the nearest station and calls getLocationAir, whose reply callback
 * either saves the matching readings with saveAirInfo or writes placeholder text with
 * clearAirInfo. Both of those end in notifyUpdateOrOpenMain, which refreshes the widget when the
 * manager was built with the widget action and otherwise restarts the main screen. An exception
 * while setting up any request stops the update service.
 */
package app.airquality;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltelix.airmise.R;
import com.seltelix.airmise.activity.MainActivity;
import com.seltelix.airmise.retrofit2.APIClient;
import com.seltelix.airmise.retrofit2.APIInterface;
import com.seltelix.airmise.retrofit2.AirData;
import com.seltelix.airmise.widget.AppWidget;
import com.seltelix.airmise.widget.UpdateService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;

/**
 * 대기 정보 데이터 받아오는 class
 */

public final class AirInfoManager extends BaseAirHelper {
    public Context appContext;
    /**
     * Boxed, but both constructors set it from a primitive, so unboxing it in
     * notifyUpdateOrOpenMain cannot meet null.
     */
    public Boolean swipeEnabled;
    public SwipeRefreshLayout swipeContainer;
    /**
     * Overwritten by every request this class starts, so after fetchLocationAir it references only
     * the station lookup, the last of the three.
     */
    public Call<String> currentCall;
    public Intent mainIntent;
    /**
     * Empty unless the four-argument constructor sets them; notifyUpdateOrOpenMain compares them
     * with the widget update and refresh actions to choose between refreshing the widget and
     * opening the main screen.
     */
    public String widgetAction = "";
    public String refreshAction = "";

    public static final String SERVICE_KEY;

    static {
        // Decoded once when the class loads; UTF-8 is always supported, so the catch exists only
        // because decode declares the checked exception.
        try {
            SERVICE_KEY = URLDecoder.decode("YOUR_SERVICE_KEY", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final String LOG_TAG = "o";

    public AirInfoManager(final Context context, final boolean refreshBool) {
        super(context);
        this.appContext = context;
        this.swipeEnabled = refreshBool;
    }

    public AirInfoManager(final Context context, final boolean refreshBool, String widgetAction, String refreshAction) {
        super(context);
        this.appContext = context;
        this.swipeEnabled = refreshBool;
        this.widgetAction = widgetAction;
        this.refreshAction = refreshAction;
    }

    /**
     * Starts the address path: the station service is queried with the coordinates, and
     * AddressStationCallback picks the nearest station. An exception while building or queuing the
     * call is printed and stops the update service; network errors arrive in the callback instead.
     */
    public void findNearestStation(double currLatitude, double currLongitude, String addr, String siNm, String sggNm, String emdNm) {
        try {
            Log.d(LOG_TAG, "getStation");
            final Ref.ObjectRef<String> nearestStation = new Ref.ObjectRef<>();
            nearestStation.element = "";
            currentCall = APIClient.Companion.getFindingStation().getStation(SERVICE_KEY, currLatitude, currLongitude, 1f, "json");
            currentCall.enqueue(new AddressStationCallback(this, nearestStation, addr, siNm, sggNm, emdNm));
        } catch (Exception e) {
            e.printStackTrace();
            stopUpdateService();
        }
    }

    // The locality search and the address search report the result through different callbacks
    void getLocationAir(String stationName, String siNm, String sggNm, final String thoroughfare, boolean byLocality) {
        Log.d(LOG_TAG, "getLocationAir");
        // A non-empty siNm takes precedence over sggNm. location is null only when sggNm is null
        // and siNm is null or empty.
        String location = sggNm;
        if (!TextUtils.isEmpty(siNm)) {
            location = siNm;
        }
        if (!TextUtils.isEmpty(location)) {
            // Shortens full province and metropolitan-city names, for example 서울특별시 becomes 서울,
            // and the city 여수시 becomes 전남; any name not listed passes through unchanged.
            switch (location) {
                case "서울특별시":
                    location = "서울";
                    break;
                case "경기도":
                    location = "경기";
                    break;
                case "인천광역시":
                    location = "인천";
                    break;
                case "부산광역시":
                    location = "부산";
                    break;
                case "대구광역시":
                    location = "대구";
                    break;
                case "대전광역시":
                    location = "대전";
                    break;
                case "광주광역시":
                    location = "광주";
                    break;
                case "울산광역시":
                    location = "울산";
                    break;
                case "충청북도":
                    location = "충북";
                    break;
                case "충청남도":
                    location = "충남";
                    break;
                case "전라북도":
                    location = "전북";
                    break;
                case "전라남도":
                    location = "전남";
                    break;
                case "경상북도":
                    location = "경북";
                    break;
                case "경상남도":
                    location = "경남";
                    break;
                case "제주특별자치도":
                    location = "제주";
                    break;
                case "강원도":
                    location = "강원";
                    break;
                case "여수시":
                    location = "전남";
                    break;
            }
        }
        try {
            APIInterface client = APIClient.Companion.getClient();
            // A null location throws here and lands in the catch below, which stops the update
            // service.
            Intrinsics.checkNotNull(location);
            // The query is by region name, not by station, so the reply lists several stations and
            // saveAirInfo later picks the matching row.
            currentCall = client.getAirInfo(SERVICE_KEY, 1, 100, "json", location, "1.3");
            // true comes from NearestStationCallback (position path) and routes the reply to
            // AirCallback; false comes from AddressStationCallback and routes it to
            // AirInfoCallback.
            if (byLocality) {
                currentCall.enqueue(new AirCallback(this, stationName, thoroughfare, sggNm));
            } else {
                currentCall.enqueue(new AirInfoCallback(this, stationName, thoroughfare, sggNm));
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopUpdateService();
        }
    }

    /**
     * Starts three independent requests: the PM10 and PM25 forecasts for today's date and the
     * nearest-station lookup. Each sits in its own try, so if setting up one fails the others
     * still start. The replies can arrive in any order.
     */
    public void fetchLocationAir(double currLatitude, double currLongitude, String addr, String locality, final String thoroughfare) {
        try {
            // Formatted as year-month-day in the device's default time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // Decodes the same text as SERVICE_KEY, so the resulting key is equal to it.
            String keyDecode = URLDecoder.decode("YOUR_SERVICE_KEY", "UTF-8");
            currentCall = APIClient.Companion.getForecastAirClient().getAirForecast(keyDecode, 1, 3, date, "PM10", "json");

            currentCall.enqueue(new Pm10ForecastCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            stopUpdateService();
        }

        try {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String keyDecode = URLDecoder.decode("YOUR_SERVICE_KEY", "UTF-8");
            currentCall = APIClient.Companion.getForecastAirClient().getAirForecast(keyDecode, 1, 3, date, "PM25", "json");

            currentCall.enqueue(new Pm25ForecastCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            stopUpdateService();
        }

        try {
            final Ref.ObjectRef<String> nearestStation = new Ref.ObjectRef<>();
            nearestStation.element = "";
            currentCall = APIClient.Companion.getFindingStation().getStation(SERVICE_KEY, currLatitude, currLongitude, 1f, "json");
            // addr fills the callback's sidoName slot and later becomes siNm in getLocationAir, so
            // a non-empty addr overrides locality as the region name.
            currentCall.enqueue(new NearestStationCallback(this, nearestStation, addr, locality, thoroughfare));
        } catch (Exception e) {
            e.printStackTrace();
            stopUpdateService();
        }
    }

    /**
     * Returns the date two days ahead as year-month-day; Calendar.add rolls over month ends, so a
     * call on the 30th of a 31-day month gives the 1st of the next month.
     */
    public static String getForecastDate(AirInfoManager manager) {
        Objects.requireNonNull(manager);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 2);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Writes the location keys first, then scans every station row and copies each matching row's
     * readings into the airInfo preferences. Matching rows share the same keys, so a later match
     * overwrites an earlier one. With no match, the previous readings stay and only the location
     * keys change.
     */
    public static void saveAirInfo(AirInfoManager manager, final AirData data, String stationName, final String thoroughfare, String sggNm,
                                   String emdNm, boolean searchChk) {
        SharedPreferences.Editor airInfoEditor = manager.appContext.getSharedPreferences("airInfo", Context.MODE_PRIVATE).edit();

        SharedPreferences locationPref = manager.appContext.getSharedPreferences("location", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = locationPref.edit();
        editor.putString("sggNm", sggNm);
        // searchChk picks which key holds the finer place name: emdNm when false, thoroughfare
        // when true; the other key keeps its previous value.
        if (!searchChk) {
            editor.putString("emdNm", emdNm);
        } else {
            editor.putString("thoroughfare", thoroughfare);
        }
        editor.apply();
        int size = data.getList().size();
        for (int i = 0; i < size; i++) {
            // A row matches on stationName, or else on thoroughfare or sggNm, and only the
            // fallback match also stores thoroughfare. For example, with stationName A and
            // thoroughfare B, a row named B fails the first test, passes the second, and is
            // copied.
            if (!Intrinsics.areEqual(stationName, data.getList().get(i).getStationName())) {
                if (!Intrinsics.areEqual(thoroughfare, data.getList().get(i).getStationName())
                        && !Intrinsics.areEqual(sggNm, data.getList().get(i).getStationName())) {
                    continue;
                }
                airInfoEditor.putString("thoroughfare", thoroughfare);
            }
            airInfoEditor.putString("stationName", data.getList().get(i).getStationName());
            airInfoEditor.putString("mangName", data.getList().get(i).getMangName());
            airInfoEditor.putString("dataTime", data.getList().get(i).getDataTime());
            airInfoEditor.putString("so2Value", data.getList().get(i).getSo2Value());
            airInfoEditor.putString("coValue", data.getList().get(i).getCoValue());
            airInfoEditor.putString("o3Value", data.getList().get(i).getO3Value());
            airInfoEditor.putString("no2Value", data.getList().get(i).getNo2Value());
            airInfoEditor.putString("pm10Value", data.getList().get(i).getPm10Value());
            airInfoEditor.putString("pm25Value", data.getList().get(i).getPm25Value());
            airInfoEditor.putString("khaiValue", data.getList().get(i).getKhaiValue());
        }
        airInfoEditor.apply();
        // apply updates the in-memory preferences at once, so the widget or screen started by this
        // notification reads the new values in this process.
        manager.notifyUpdateOrOpenMain(searchChk);
    }

    /**
     * In widget mode it broadcasts the update to AppWidget. If the refresh action was also given,
     * it starts UpdateService, as a foreground service on Android O and later. Otherwise it stops
     * the swipe spinner when enabled and restarts MainActivity, passing searchChk as an extra.
     */
    public void notifyUpdateOrOpenMain(boolean searchChk) {
        if (Intrinsics.areEqual("com.seltelix.airmise.WIDGET_UPDATE", widgetAction)) {
            Intent intent = new Intent(appContext, AppWidget.class);
            intent.setAction("com.seltelix.airmise.WIDGET_UPDATE");
            appContext.sendBroadcast(intent);
            if (Intrinsics.areEqual("com.seltelix.airmise.WIDGET_REFRESH", refreshAction)) {
                Intent anotherIntent = new Intent(appContext, UpdateService.class);
                anotherIntent.setAction("com.seltelix.airmise.WIDGET_REFRESH");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appContext.startForegroundService(anotherIntent);
                } else {
                    appContext.startService(anotherIntent);
                }
            }
        } else {
            // swipeContainer is never assigned in this class; whoever enables swipe must set it
            // before a reply arrives, or this throws NullPointerException.
            if (swipeEnabled) {
                swipeContainer.setRefreshing(false);
            }
            mainIntent = new Intent(appContext, MainActivity.class);
            // NEW_TASK is required when starting an activity from a non-activity context; with
            // CLEAR_TASK, any existing task is replaced rather than stacked.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.putExtra("searchChk", searchChk);
            appContext.startActivity(mainIntent);
        }
    }

    /**
     * Replaces the station name, time and every reading with the not-available text resource and
     * records the thoroughfare. It then notifies with searchChk true, whichever path failed.
     */
    public static void clearAirInfo(AirInfoManager manager, String thoroughfare) {
        SharedPreferences.Editor airInfoEditor = manager.appContext.getSharedPreferences("airInfo", Context.MODE_PRIVATE).edit();
        airInfoEditor.putString("thoroughfare", thoroughfare);
        airInfoEditor.putString("stationName", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("mangName", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("dataTime", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("so2Value", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("coValue", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("o3Value", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("no2Value", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("pm10Value", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("pm25Value", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.putString("khaiValue", manager.appContext.getResources().getString(R.string.not_info_text));
        airInfoEditor.apply();

        manager.notifyUpdateOrOpenMain(true);
    }
}
