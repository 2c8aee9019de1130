/*
 * Builds ad requests that ask for non-personalized ads unless the consent status reads
 * PERSONALIZED. The status is fetched from the consent repository on every call rather than held,
 * so a choice made later applies to the next request.
 */
package data;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import domain.AdsRepository;
import domain.ConsentRepository;

/**
 * The ad requests: personalized only where the user agreed to it.
 */
public final class AppDataSource implements AdsRepository {
    private final ConsentRepository consentRepository;

    public AppDataSource(ConsentRepository consentRepository) {
        this.consentRepository = consentRepository;
    }

    @Override
    public AdRequest adRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Any other status, including UNKNOWN and a failed form, adds the npa=1 extra for the
        // AdMob adapter.
        if (consentRepository.getConsentStatus() != ConsentStatus.PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
