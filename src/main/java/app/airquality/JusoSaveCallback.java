/*
 * Handles the reply to a location-based address lookup and hands one address to the coordinate
 * request through AddressFinder.requestXy. For a successful result, the first entry is saved field
 * by field into preferences. The parsed body is also left in the shared resultHolder. When the
 * body is missing or the request fails, the saved fields are read back and rebuilt into a
 * one-entry JusoData. That rebuilt data goes to requestXy the same way, so the flow continues with
 * the last saved address.
 */
package app.airquality;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.Data;
import com.seltelix.airmise.retrofit2.JusoData;
import com.seltelix.airmise.retrofit2.Results;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Address lookup callback; stores the first result, or rebuilds it from the stored values on failure
 */
public final class JusoSaveCallback implements Callback<String> {
    public final AddressFinder presenter;
    /**
     * Holder shared with the code that issued the request; onResponse overwrites its element with
     * every parsed body, including null.
     */
    public final Ref.ObjectRef<JusoData> resultHolder;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        resultHolder.element = new Gson().fromJson(String.valueOf(response.body()), JusoData.class);
        // An error status has no body, which parses to null: the stored address is used instead.
        if (resultHolder.element == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String resultCheck = resultHolder.element.getResults().getCommon().getErrorMessage();
        // Only a result whose error message equals "정상" and that holds an address is saved and
        // passed on. Any other result ends here, with no fallback to stored values.
        if ("정상".equals(resultCheck) && !resultHolder.element.getResults().getJuso().isEmpty()) {
            editor.putString("roadAddr", resultHolder.element.getResults().getJuso().get(0).getRoadAddr());
            // admCd and rnMgtSn are stored as longs, and buldMnnm and buldSlno as ints, matching
            // the getters in onFailure. Reading a key with a different type than it was written
            // with makes SharedPreferences throw ClassCastException.
            editor.putLong("admCd", resultHolder.element.getResults().getJuso().get(0).getAdmCd());
            editor.putLong("rnMgtSn", resultHolder.element.getResults().getJuso().get(0).getRnMgtSn());
            editor.putString("udrtYn", resultHolder.element.getResults().getJuso().get(0).getUdrtYn());
            editor.putInt("buldMnnm", resultHolder.element.getResults().getJuso().get(0).getBuldMnnm());
            editor.putInt("buldSlno", resultHolder.element.getResults().getJuso().get(0).getBuldSlno());
            editor.putString("siNm", resultHolder.element.getResults().getJuso().get(0).getSiNm());
            editor.putString("sggNm", resultHolder.element.getResults().getJuso().get(0).getSggNm());
            editor.putString("emdNm", resultHolder.element.getResults().getJuso().get(0).getEmdNm());
            editor.apply();
            AddressFinder.requestXy(presenter, resultHolder.element);
        }
    }

    public JusoSaveCallback(AddressFinder presenter, Ref.ObjectRef<JusoData> resultHolder,
                            SharedPreferences.Editor editor, SharedPreferences preferences) {
        this.presenter = presenter;
        this.resultHolder = resultHolder;
        this.editor = editor;
        this.preferences = preferences;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // When nothing was ever saved, the getter defaults fill the entry, and it is still sent
        // on.
        String roadAddr = preferences.getString("roadAddr", "");
        long admCd = preferences.getLong("admCd", 0L);
        long rnMgtSn = preferences.getLong("rnMgtSn", 0L);
        String udrtYn = preferences.getString("udrtYn", "");
        int buldMnnm = preferences.getInt("buldMnnm", 0);
        int buldSlno = preferences.getInt("buldSlno", 0);
        String siNm = preferences.getString("siNm", "");
        String sggNm = preferences.getString("sggNm", "");
        String emdNm = preferences.getString("emdNm", "");
        // Arguments are positional, so swapping same-typed strings such as siNm and sggNm would
        // compile but mislabel the address.
        Data data = new Data(admCd, rnMgtSn, roadAddr, siNm, sggNm, emdNm, "", udrtYn, buldMnnm, buldSlno);
        List<Data> saveDataList = Collections.singletonList(data);

        // The common part holds "error" and "0" rather than "정상"; requestXy is called with this
        // data exactly as with a fresh result.
        AddressFinder.requestXy(presenter, new JusoData(new Results(saveDataList, new com.seltelix.airmise.retrofit2.Error("error", "0"))));
    }
}
