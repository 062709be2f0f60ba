package app.airquality.repository;

import com.seltelix.airmise.retrofit2.AirmiseRemoteDataSource;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class RemoteRepository {

    public final AirmiseRemoteDataSource dataSource;

    public static final String getServiceKey(RemoteRepository remoteRepository) {
        try {
            // URL-decodes the key with UTF-8. Every Java platform must support UTF-8, so the catch
            // below is not expected to run.
            String decoded = URLDecoder.decode("YOUR_SERVICE_KEY", "UTF-8");
            return decoded;
        } catch (UnsupportedEncodingException e2) {
            // rethrown as is, without wrapping
            throw sneakyThrow(e2);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public RemoteRepository() {
        this.dataSource = new AirmiseRemoteDataSource();
    }
}
