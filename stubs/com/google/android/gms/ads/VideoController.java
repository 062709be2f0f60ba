// Stand-in for com.google.android.gms.ads.VideoController (play-services-ads is not served by the registry).
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    /**
     * Fixed false in this stub, unlike the SDK, which reports whether the ad holds video.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
