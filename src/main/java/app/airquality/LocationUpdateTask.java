/*
 * Registers a network-provider listener whose first position fix becomes an address lookup through
 * AddressFinder.reverseGeocode. Each fix either overwrites presenter.longitude and latitude with
 * the stored position or stores the new position, depending on presenter.lastUpdateTime. The
 * listener then reverse geocodes and unregisters itself, so only one fix is handled. If
 * registering throws, the stored position, or the built-in defaults, is geocoded at once instead.
 * When the provider is disabled during a refresh, the user is asked to enable location.
 */
package app.airquality;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Runnable class fetching location information from LocationManager
 */
public final class LocationUpdateTask implements Runnable {
    public final AddressFinder presenter;
    /**
     * Passed unchanged to every reverseGeocode call made by this task.
     */
    public final boolean fallback;
    public final LocationManager locationManager;

    @Override
    public final void run() {
        try {
            presenter.locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    presenter.updateWithNewLocation(location.getProvider());
                    presenter.longitude = location.getLongitude();
                    presenter.latitude = location.getLatitude();
                    double longitude;
                    double latitude;
                    long updateTime = System.currentTimeMillis();
                    // past the update time the stored position is used, otherwise the new fix is stored
                    if (updateTime >= presenter.lastUpdateTime) {
                        // Keys must match the writes in the else branch, including the spelling
                        // "longtude".
                        String stringLongitude = presenter.pref.getString("longtude", "126.976579");
                        longitude = Double.parseDouble(stringLongitude);
                        stringLongitude = presenter.pref.getString("latitude", "37.571579");
                        latitude = Double.parseDouble(stringLongitude);
                        presenter.longitude = longitude;
                        presenter.latitude = latitude;
                    } else {
                        presenter.edit.putString("longtude", String.valueOf(presenter.longitude));
                        presenter.edit.putString("latitude", String.valueOf(presenter.latitude));
                        // Stored as strings so that the other branch and the catch can parse them
                        // back with Double.parseDouble.
                        presenter.edit.apply();
                    }
                    AddressFinder.reverseGeocode(presenter, presenter.latitude, presenter.longitude, fallback);
                    // Removing the listener after the first fix means later fixes start no further
                    // lookups.
                    locationManager.removeUpdates(presenter.locationListener);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {}

                @Override
                public void onProviderEnabled(String provider) {
                    presenter.stopUpdateService();
                }

                @Override
                public void onProviderDisabled(String provider) {
                    if (presenter.refreshing) {
                        // The flag is cleared first, so one refresh shows the toast and dialog
                        // only once.
                        presenter.refreshing = false;
                        presenter.showToast("위치설정을 켜주세요.");
                        new AlertDialog.Builder(presenter.context).setTitle("위치 서비스 설정").setMessage("앱 사용을 위해 무선네트워크, GPS를 모두 활성화 시키셔야 합니다.")
                                .setNegativeButton("취소", DismissClickListener.INSTANCE)
                                .setPositiveButton("설정", new LocationSettingsClickListener(presenter))
                                .create().show();
                    }
                }
            };

            // Zero minimum interval and a one-meter minimum distance. If requestLocationUpdates
            // throws, for instance SecurityException without location permission, control lands in
            // the catch.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0L, 1F, presenter.locationListener);
        } catch (Exception ex) {
            // Same stored-or-default position as the listener's first branch, geocoded right away
            // because no listener was registered.
            String stringLongitude = presenter.pref.getString("longtude", "126.976579");
            double longitude = Double.parseDouble(stringLongitude);
            String stringLatitude = presenter.pref.getString("latitude", "37.571579");
            double latitude = Double.parseDouble(stringLatitude);
            presenter.longitude = longitude;
            presenter.latitude = latitude;
            AddressFinder.reverseGeocode(presenter, presenter.latitude, presenter.longitude, fallback);
        }
    }

    public LocationUpdateTask(AddressFinder presenter, boolean fallback, LocationManager locationManager) {
        this.presenter = presenter;
        this.fallback = fallback;
        this.locationManager = locationManager;
    }
}
