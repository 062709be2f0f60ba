/*
 * Handles the reply to an address search whose results fill a list. The body is parsed into
 * JusoData. When the common error message is "정상", the presenter loads the results into the
 * adapter; otherwise that message is shown as a toast. A missing body is passed to onFailure, and
 * every path ends by dismissing the progress dialog.
 */
package app.airquality;

import android.app.Dialog;

import app.adapter.AddressAdapter;

import com.google.gson.Gson;
import com.seltelix.airmise.retrofit2.JusoData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * ADDRESS request callback
 */
public final class JusoListCallback implements Callback<String> {
    public final AddressFinder presenter;
    public final AddressAdapter adapter;
    public final Dialog progressDialog;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        JusoData juso = new Gson().fromJson(String.valueOf(response.body()), JusoData.class);
        // An error status has no body, which parses to null: handled as a failure.
        if (juso == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        String resultCheck = juso.getResults().getCommon().getErrorMessage();
        // Comparing from the literal sends a null message to the toast branch instead of throwing
        // here.
        if ("정상".equals(resultCheck)) {
            presenter.setJusoList(juso, adapter, progressDialog);
        } else {
            presenter.showToast(juso.getResults().getCommon().getErrorMessage());
        }

        // This runs after either branch, so an error reported inside a valid body also closes the
        // dialog.
        progressDialog.dismiss();
    }

    public JusoListCallback(AddressFinder presenter, AddressAdapter adapter, Dialog progressDialog) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        progressDialog.dismiss();
    }
}
