package norrevan.ladiesshirtfacechanger;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run first. Before it, findViewById finds no adView and the loadAd
        // call below would throw a NullPointerException.
        setContentView(R.layout.activity_about);

        // This call to the next few lines build an object of our banner ad
        AdView mAdView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
        adRequest.setRequestAgent("android_studio:ad_template");
        com.google.android.gms.ads.AdRequest adRequestLatest = adRequest.build();

        // This step actually loads our banner ad
        mAdView.loadAd(adRequestLatest);

    }
}
