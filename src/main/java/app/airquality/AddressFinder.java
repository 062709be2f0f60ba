/*
 * Turns a location into a road-address lookup and also serves the address search screen, with
 * every network answer handled by a callback. reverseGeocode resolves the finder's coordinates
 * through the platform Geocoder, stores the address parts in the "location" preferences and passes
 * them to updateWidget. updateWidget builds the air-data manager and sends a free-text address
 * query. requestXy asks for the coordinates of the first matched address. searchAddress and
 * setJusoList fill an AddressAdapter page by page, and searchXY requests coordinates for the row
 * the user picks. Each request replaces currentCall, so only the most recent call is held.
 */
package app.airquality;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.text.TextUtils;

import android.util.Log;

import app.adapter.AddressAdapter;
import app.airdata.AirSnapshot;

import com.seltelix.airmise.retrofit2.APIJusoClient;
import com.seltelix.airmise.retrofit2.Data;
import com.seltelix.airmise.retrofit2.JusoData;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Call;

/**
 * 주소를 세부적으로 뽑아오기 위한 클래스
 */
public final class AddressFinder extends BaseAirHelper {
    public LocationListener locationListener;
    /**
     * Set by updateWidget; getAirInfo throws while it is still unset.
     */
    public AirInfoManager airInfo;
    /**
     * Coordinates read by reverseGeocode; its arguments replace them only when they equal the
     * saved location.
     */
    public double longitude;
    public double latitude;
    public long lastUpdateTime;
    public SharedPreferences pref;
    public SharedPreferences.Editor edit;
    public Intent intent;
    public Geocoder geoCoder;
    /**
     * Result of the last reverseGeocode lookup; only its first entry is read, into
     * returnedAddress.
     */
    public List<?extends Address> addresses;
    public Address returnedAddress;
    /**
     * Latest request made by requestXy, updateWidget, searchAddress or searchXY; each of them
     * overwrites it.
     */
    public Call<String> currentCall;
    /**
     * Compared in updateWidget against the widget update and refresh action strings; while both
     * stay empty, the two-argument manager constructor is used.
     */
    public String action = "";
    public String refreshAction = "";
    public boolean refreshing = true;

    /**
     * 좌표로 주소를 찾아 저장하고 주소 검색을 요청한다
     */
    public static final void reverseGeocode(AddressFinder finder, final double latitude, final double longitude, boolean sorryMode) {
        // The address parts are saved in this file under admin, locality, subLocality and
        // thoroughfare, and the saved coordinates are read from it too.
        final SharedPreferences pref = finder.context.getSharedPreferences("location", 0);
        SharedPreferences.Editor edit = pref.edit();
        // These start empty so that, when a lookup step throws, the catch block still passes on
        // whatever parts were read before the failure.
        String thoroughfare = "";
        String locality = "";
        String subLocality = "";
        String adminArea = "";

        try {
            finder.geoCoder = new Geocoder(finder.context, Locale.getDefault());
            // 현재 좌표가 저장된 좌표와 같으면 전달받은 좌표로 바꾼다
            if (finder.longitude == Double.parseDouble(pref.getString("longtude", "126.976579"))) {
                if (finder.latitude == Double.parseDouble(pref.getString("latitude", "37.571579"))) {
                    finder.longitude = longitude;
                    finder.latitude = latitude;
                }
            }

            Geocoder geocoder = finder.geoCoder;
            if (geocoder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("geoCoder");
            }

            // Asks for at most one result; an empty list makes get(0) throw, and the catch then
            // calls updateWidget with all four parts empty.
            finder.addresses = geocoder.getFromLocation(finder.latitude, finder.longitude, 1);
            finder.returnedAddress = finder.addresses.get(0);
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            // The raw parts, null ones included, are saved and applied before the locals are
            // filled, so the preferences hold the lookup even if the later null check fails.
            edit.putString("admin", ((Address)finder.returnedAddress).getAdminArea());
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            edit.putString("locality", ((Address)finder.returnedAddress).getLocality());
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            edit.putString("subLocality", ((Address)finder.returnedAddress).getSubLocality());
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            edit.putString("thoroughfare", ((Address)finder.returnedAddress).getThoroughfare());
            edit.apply();
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            adminArea = ((Address)finder.returnedAddress).getAdminArea();
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            locality = ((Address)finder.returnedAddress).getLocality();
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            subLocality = ((Address)finder.returnedAddress).getSubLocality();
            if (finder.returnedAddress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("returnedAddress");
            }

            // A null thoroughfare throws here; the catch then calls updateWidget with the admin
            // area, locality and sub-locality already set and the thoroughfare still empty.
            Intrinsics.checkNotNullExpressionValue(((Address)finder.returnedAddress).getThoroughfare(), "returnedAddress.thoroughfare");
            thoroughfare = ((Address)finder.returnedAddress).getThoroughfare();
            finder.updateWidget(sorryMode, adminArea, locality, subLocality, thoroughfare);
        } catch (Exception ex) {
            ex.printStackTrace();
            finder.updateWidget(sorryMode, adminArea, locality, subLocality, thoroughfare);
        }
    }



    public static final void requestXy(AddressFinder finder, JusoData data) {
        try {
            // Coordinate answers go with the "jusoXY" preferences file and its editor to
            // CoordinateCallback.
            final SharedPreferences sharedPreferences = finder.context.getSharedPreferences("jusoXY", 0);
            final SharedPreferences.Editor ediJuso = sharedPreferences.edit();
            // Only the first matched address is used; its five code fields identify the building
            // for the coordinate lookup. An empty result list throws here and ends in
            // stopUpdateService.
            finder.currentCall = APIJusoClient.Companion.getJusoXY().getXY("YOUR_JUSO_COORD_API_KEY", ((Data)data.getResults().getJuso().get(0)).getAdmCd(), ((Data)data.getResults().getJuso().get(0)).getRnMgtSn(), ((Data)data.getResults().getJuso().get(0)).getUdrtYn(), ((Data)data.getResults().getJuso().get(0)).getBuldMnnm(), ((Data)data.getResults().getJuso().get(0)).getBuldSlno(), "json");
            Call<String> call = finder.currentCall;
            if (call == null) {
                Intrinsics.throwUninitializedPropertyAccessException("restClient");
            }

            call.enqueue(new CoordinateCallback(finder, ediJuso, data, sharedPreferences));
        } catch (Exception ex) {
            // Any failure before enqueue stops the update service.
            ex.printStackTrace();
            finder.stopUpdateService();
        }

    }

    public final void updateWidget(boolean sorryMode, String adminArea, String locality, String subLocality, String thoroughfare) {
        // Picks the manager constructor. When both widget actions are set, refreshAction is passed
        // along. With only the update action, null is passed for it. Otherwise, when sorryMode is
        // false, the two-argument form is used.
        if (Intrinsics.areEqual(this.refreshAction, "com.seltelix.airmise.WIDGET_REFRESH") && Intrinsics.areEqual(this.action, "com.seltelix.airmise.WIDGET_UPDATE")) {
            this.airInfo = new AirInfoManager(this.context, sorryMode, this.action, this.refreshAction);
        } else if (Intrinsics.areEqual(this.action, "com.seltelix.airmise.WIDGET_UPDATE")) {
            this.airInfo = new AirInfoManager(this.context, sorryMode, this.action, (String)null);
        } else if (sorryMode) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipe_container");
        } else {
            this.airInfo = new AirInfoManager(this.context, sorryMode);
        }

        try {
            Ref.ObjectRef jusoRef = new Ref.ObjectRef();
            final SharedPreferences pref = this.context.getSharedPreferences("juso", 0);
            final SharedPreferences.Editor edit = pref.edit();
            String query;
            // Builds the free-text query, leaving out an empty admin area or locality; the
            // sub-locality is never part of it. Example: admin "A", locality "", thoroughfare "T"
            // gives "A T". With both admin and locality empty the query is " T", with a leading
            // space.
            if (TextUtils.isEmpty((CharSequence)adminArea)) {
                query = locality + " " + thoroughfare;
            } else if (TextUtils.isEmpty((CharSequence)locality)) {
                query = adminArea + " " + thoroughfare;
            } else {
                query = adminArea + " " + locality + " " + thoroughfare;
            }

            // Asks for page 1 with 10 results per page. JusoSaveCallback receives an empty
            // reference holder together with the "juso" preferences file and its editor.
            this.currentCall = APIJusoClient.Companion.getJuso().getJuso("YOUR_JUSO_ADDRESS_API_KEY", 1, 10, query, "json");
            Call<String> call = this.currentCall;
            if (call == null) {
                Intrinsics.throwUninitializedPropertyAccessException("restClient");
            }

            call.enqueue(new JusoSaveCallback(this, jusoRef, edit, pref));
        } catch (Exception ex) {
            ex.printStackTrace();
            this.stopUpdateService();
        }

    }

    public final void searchAddress(String keyword, AddressAdapter adapter, int currentPage, Dialog progressDialog) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(progressDialog, "progressDialog");

        try {
            // The dialog is shown before the call is built, so the catch dismisses it when
            // building or queuing fails.
            progressDialog.show();
            // Asks for the given page with up to 100 results per page; the adapter and the dialog
            // go to JusoListCallback.
            this.currentCall = APIJusoClient.Companion.getJusoSearch().getJusoSearch("YOUR_JUSO_ADDRESS_API_KEY", currentPage, 100, keyword, "json");
            Call<String> call = this.currentCall;
            if (call == null) {
                Intrinsics.throwUninitializedPropertyAccessException("restClient");
            }

            call.enqueue(new JusoListCallback(this, adapter, progressDialog));
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Logs which provider delivered the fix that is about to be used.
     */
    public final void updateWithNewLocation(String provider) {
        Log.d("AddressFinder", "location provider: " + provider);
    }

    /**
     * Appends the found addresses to the list; each row keeps the values searchXY needs.
     */
    public final void setJusoList(JusoData data, AddressAdapter adapter, Dialog progressDialog) {
        // Rows are added after whatever the adapter already holds and nothing is cleared here, so
        // successive pages accumulate. The adapter is notified once, after the whole loop.
        for (Data juso : data.getResults().getJuso()) {
            AirSnapshot row = new AirSnapshot();
            row.roadAddr = juso.getRoadAddr();
            row.admCd = juso.getAdmCd();
            row.rnMgtSn = juso.getRnMgtSn();
            row.udrtYn = juso.getUdrtYn();
            row.buldMnnm = juso.getBuldMnnm();
            row.buldSlno = juso.getBuldSlno();
            row.siNm = juso.getSiNm();
            row.sggNm = juso.getSggNm();
            row.emdNm = juso.getEmdNm();
            adapter.getItems().add(row);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests the coordinates of a chosen address; XyLookupCallback then finds its station.
     */
    public final void searchXY(String roadAddr, long admCd, long rnMgtSn, String udrtYn, int buldMnnm, int buldSlno,
                               String siNm, String sggNm, String emdNm) {
        // The chosen address is saved under the keys the main screen reads, as a located one is.
        this.context.getSharedPreferences("location", 0).edit().putString("keyword", roadAddr)
                .putString("subLocality", sggNm).putString("thoroughfare", emdNm).apply();
        // Only keyword, subLocality and thoroughfare are rewritten above, so admin and locality
        // keep their earlier values. This is the same coordinate request as in requestXy, built
        // from the chosen row. It is not wrapped in a try, so a failure here reaches the caller.
        this.currentCall = APIJusoClient.Companion.getJusoXY().getXY("YOUR_JUSO_COORD_API_KEY", admCd, rnMgtSn, udrtYn, buldMnnm, buldSlno, "json");
        this.currentCall.enqueue(new XyLookupCallback(this, roadAddr, siNm, sggNm, emdNm));
    }

    public AddressFinder(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Instead of returning null, these static accessors throw UninitializedPropertyAccessException
     * naming the field. getAirInfo succeeds only after updateWidget has built a manager.
     */
    public static final AirInfoManager getAirInfo(AddressFinder finder) {
        AirInfoManager airInfo = finder.airInfo;
        if (airInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airInfo");
        }
        return airInfo;
    }

    /**
     * Like getAirInfo, this throws while its field is unset; this class itself does not assign
     * pref or edit.
     */
    public static final SharedPreferences.Editor getEdit(AddressFinder finder) {
        SharedPreferences.Editor edit = finder.edit;
        if (edit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edit");
        }
        return edit;
    }

    public static final SharedPreferences getPref(AddressFinder finder) {
        SharedPreferences pref = finder.pref;
        if (pref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
        }
        return pref;
    }
}
