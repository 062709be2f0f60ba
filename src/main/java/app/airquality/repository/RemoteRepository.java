/*
 * Blocking pass-through over AirmiseRemoteDataSource: each method adds an API key to its arguments
 * and returns the data source's result unchanged. The forecast, nearby-station and real-time
 * measurement calls share the key from getServiceKey, while the two address calls each pass their
 * own literal key. getDoroXYFromJuso feeds an address search result straight into
 * getDoroXYFromData.
 */
package app.airquality.repository;

import com.seltelix.airmise.retrofit2.AirmiseRemoteDataSource;
import com.seltelix.airmise.retrofit2.Data;
import com.seltelix.airmise.retrofit2.Ent;
import com.seltelix.airmise.retrofit2.JusoData;
import com.seltelix.airmise.retrofit2.JusoXY;
import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth;
import com.seltelix.airmise.retrofit2.data.MsrstnAcctoRltmMesureDnsty;
import com.seltelix.airmise.retrofit2.data.NearbyMsrstn;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class RemoteRepository {

    public final AirmiseRemoteDataSource dataSource;

    /**
     * Decodes the key again on every call instead of caching it; every Java platform must support
     * UTF-8, so the catch branch is not expected to run.
     */
    public static final String getServiceKey(RemoteRepository remoteRepository) {
        try {
            String decoded = URLDecoder.decode("YOUR_SERVICE_KEY", "UTF-8");
            return decoded;
        } catch (UnsupportedEncodingException e2) {
            // rethrown as is, without wrapping
            throw sneakyThrow(e2);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so a checked exception escapes without a throws clause;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public RemoteRepository() {
        this.dataSource = new AirmiseRemoteDataSource();
    }

    // Each call blocks until the answer arrives; AirmiseViewModel runs them on Dispatchers.IO.
    public MinuDustFrcstDspth getYeboInfo(String searchDate, String informCode) {
        return dataSource.getMinuDustFrcstDspth(getServiceKey(this), searchDate, informCode);
    }

    public JusoData getDoroAddress(String keyword, int currentPage, int countPerPage) {
        return dataSource.doroAddress("YOUR_JUSO_ADDRESS_API_KEY", keyword, currentPage, countPerPage);
    }

    public JusoXY getDoroXYFromData(Data data) {
        return dataSource.doroLoacationXY("YOUR_JUSO_COORD_API_KEY", data);
    }

    // Only the first address row is looked up.
    public JusoXY getDoroXYFromJuso(JusoData jusoData) {
        // If the juso list is empty, get(0) throws before any request is made.
        return getDoroXYFromData(jusoData.getResults().getJuso().get(0));
    }

    public NearbyMsrstn getNearbyStation(Ent ent) {
        return dataSource.getNearbyMsrstnList(getServiceKey(this), ent.getEntX(), ent.getEntY());
    }

    public MsrstnAcctoRltmMesureDnsty getDetailAirInfo(String stationName) {
        return dataSource.getMsrstnAcctoRltmMesureDnsty(getServiceKey(this), stationName);
    }
}
