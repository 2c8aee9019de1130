package domain;

import android.content.Context;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * The user's choice about ads, as the Consent SDK keeps it.
 */
public final class ConsentRepository {
    private final Context context;

    public ConsentRepository(Context context) {
        this.context = context;
    }

    public ConsentStatus getConsentStatus() {
        // Looked up on each call, so a choice made in the consent form takes effect at once.
        return ConsentInformation.getInstance(context).getConsentStatus();
    }
}
