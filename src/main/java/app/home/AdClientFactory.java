package app.home;

import com.google.android.gms.ads.AdRequest;

public final class AdClientFactory extends kotlin.jvm.internal.Lambda<AdRequest> implements kotlin.jvm.functions.Function0<AdRequest> {
    /**
     * There is one shared factory. invoke() still creates a fresh client from a default builder on
     * every call.
     */
    public static final AdClientFactory instance = new AdClientFactory();

    @Override
    public AdRequest invoke() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    public AdClientFactory() {
        super(0);
    }
}
