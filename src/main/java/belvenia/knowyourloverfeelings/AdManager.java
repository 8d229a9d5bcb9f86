/*
 * Creates one interstitial ad when constructed and starts loading it at once, then hands that same
 * ad object to callers through getAd so they can show it after it loads.
 */
package belvenia.knowyourloverfeelings;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    InterstitialAd ad;
    Context context;


    public AdManager(Context context) {
        this.context = context;
        createAd();
    }

    public void createAd() {
        // Calling createAd again replaces the held ad with a new one, so references returned
        // earlier by getAd no longer track the current ad.
        ad = new InterstitialAd(context);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
