package domain;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the banners' requests as the user's consent allows.
 */
public interface AdsRepository {

    /**
     * LifecycleTask calls this once for each banner load.
     */
    AdRequest adRequest();
}
