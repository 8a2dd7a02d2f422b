/*
 * Serves as the app's start screen. Five click handlers open the Page1 to Page5 activities, and
 * two others open app-store pages through market: URIs. onCreate sets the title, the link text,
 * the background and a banner ad, then asks for storage permissions if write access is missing.
 * Pressing back shows a rating prompt instead of closing at once. Menu items lead to the About and
 * Help screens or to rateApp.
 */
package norrevan.ladiesshirtfacechanger;

import android.support.v4.content.res.ResourcesCompat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;


public class MainActivity extends AppCompatActivity {
    /**
     * Requested as a pair in onCreate, but only the write entry is checked there, so both are
     * requested whenever write access is missing.
     */
    private static String[] permissions = new String[]{ "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * ShowList1 to ShowList5 share one pattern: the View argument is ignored, and the Intent
     * carries no extras.
     */
    public void ShowList1(View view) {
        Intent i = new Intent(getApplicationContext(), Page1Activity.class);
        startActivity(i);
    }

    public void ShowList2(View view) {
        Intent i = new Intent(getApplicationContext(), Page2Activity.class);
        startActivity(i);
    }

    public void ShowList3(View view) {
        Intent i = new Intent(getApplicationContext(), Page3Activity.class);
        startActivity(i);
    }

    public void ShowList4(View view) {
        Intent i = new Intent(getApplicationContext(), Page4Activity.class);
        startActivity(i);
    }

    public void ShowList5(View view) {
        Intent i = new Intent(getApplicationContext(), Page5Activity.class);
        startActivity(i);
    }

    public void ShowList6(View view) {


        // A market: URI opens only if some installed app handles it. Otherwise startActivity
        // throws, the empty catch swallows it, and the tap does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:Example%20Studio"));
        try {
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    public void goToMarketIWAL(View view) {
        try {
            // Unlike ShowList6, building the Intent also happens inside the try.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.example.plussizefacechanger"));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly here; the dialog's buttons decide.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setTitle("Ladies T Shirt Face Changer");

        builder.setMessage("If you like our app, Would you like to show your support with a good rating?");


        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only "No" closes the screen.
                        finish();
                    }
                });

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Yes" leaves this activity open behind the store page.
                rateApp();
            }

        });

        // If the dialog is cancelled by back or an outside tap, neither listener runs and the
        // activity stays open.
        builder.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.getSupportActionBar().setTitle("Ladies T Shirt Face Changer");

        TextView tv1 = findViewById(R.id.textViewPP);
        // fromHtml turns the string resource's markup into styled text. LinkMovementMethod makes
        // its links respond to taps; without it they would show but do nothing.
        tv1.setText(Html.fromHtml(this.getString(R.string.your_string2)));
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv1.setLinkTextColor(getResources().getColor(R.color.colorYellow));

        ConstraintLayout myLayout = findViewById(R.id.mainRelLay);
        // The null theme loads the drawable without theme attributes.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.page1, null);
        myLayout.setBackground(drawable);

        // This call to the next few lines build an object of our banner ad
        AdView mAdView = findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
        adRequest.setRequestAgent("android_studio:ad_template");
        com.google.android.gms.ads.AdRequest adRequestLatest = adRequest.build();

        // This step actually loads our banner ad
        mAdView.loadAd(adRequestLatest);

        // Only the write permission decides whether the request below is made.
        int permissionCheck = android.support.v4.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Unless granted, every permission in the array is requested at once, with request
        // code 1.
        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenu, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Each handled case returns true so the superclass does not also process the click.
            case R.id.action_about:
                openAbout();
                return true;
            case R.id.action_favorite:
                rateApp();
                return true;
            case R.id.action_help:
                openHelp();
                return true;
        }

        // Ids not matched above, such as the home button, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package name makes this link point at the running app's own store page, so it needs
        // no change when the package name changes.
        intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void openAbout() {
        Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
        startActivity(intent);
    }

    public void openHelp() {
        Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
        startActivity(intent);
    }
}
