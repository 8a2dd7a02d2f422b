package norrevan.ladiesshirtfacechanger;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Pager screen with a banner and two interstitials. The first is tied to leaving via back; the
 * second is shown only through showSecondAd().
 */
public class Page1Activity extends AppCompatActivity {
    ViewPager pager;
    private InterstitialAd interstitialAd;
    private InterstitialAd secondInterstitialAd;

    private void loadAd(InterstitialAd interstitial){
        // This call to the next few lines build an object of our interstitial ad
        com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
        adRequest.setRequestAgent("android_studio:ad_template");
        com.google.android.gms.ads.AdRequest adRequestLatest = adRequest.build();

        // This step actually loads our interstitial ad
        interstitial.loadAd(adRequestLatest);
    }

    /**
     * This listener's onAdClosed() calls finish(). Once this ad is shown, the activity closes
     * through that callback rather than directly.
     */
    private InterstitialAd createAdFinishingActivity(String adStringId) {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adStringId);
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        return interstitial;
    }

    /**
     * With a null ad or isLoaded() false, the activity finishes at once. Else finishing is left to
     * the listener set in createAdFinishingActivity.
     */
    private void showAdOrFinish(InterstitialAd interstitial) {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }

    private InterstitialAd createAd(String adStringId) {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(adStringId);
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {

            }
        });
        return interstitial;
    }

    /**
     * There is no fallback here: a null ad or isLoaded() false means nothing happens at all.
     */
    private void showAd(InterstitialAd interstitial) {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Back never calls super, so leaving this screen always goes through showAdOrFinish.
     */
    @Override
    public void onBackPressed() {
        showAdOrFinish(interstitialAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);

        pager = findViewById(R.id.pager);
        PageAdapter adapter = new PageAdapter(this, "Page1");
        pager.setAdapter(adapter);

        // This call to the next few lines build an object of our banner ad
        AdView mAdView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
        adRequest.setRequestAgent("android_studio:ad_template");
        com.google.android.gms.ads.AdRequest adRequestLatest = adRequest.build();

        // This step actually loads our banner ad
        mAdView.loadAd(adRequestLatest);

        interstitialAd = createAdFinishingActivity(getString(R.string.int_ad_unit_id_int));
        loadAd(interstitialAd);

        secondInterstitialAd = createAd(getString(R.string.int_ad_unit_id_int15));
        loadAd(secondInterstitialAd);

    }

    public void showSecondAd(){
        showAd(secondInterstitialAd);
    }
}
