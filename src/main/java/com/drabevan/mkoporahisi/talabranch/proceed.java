/*
 * Collects a repayment period and an amount and then moves to received; two other controls lead to
 * refer and already. Every navigating click except refer shows a non-cancelable progress dialog
 * and loads a fresh interstitial. The target activity starts from onAdClosed or onAdFailedToLoad,
 * and the dialog is dismissed on either load outcome. The entered values are only checked for
 * being non-empty and are not put into the Intent. A banner and an interstitial that shows itself
 * on load are requested in onCreate.
 */
package com.drabevan.mkoporahisi.talabranch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class proceed extends AppCompatActivity {
    /**
     * The repay and amount fields are read only when the button is clicked; nothing else touches
     * them.
     */
    TextView already;
    Button refer, button;
    EditText repay, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proceed);
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        // This interstitial shows itself when loaded. It has no close or failure handling, so it
        // never affects navigation.
        final InterstitialAd interstitialAd = new InterstitialAd(this);

// Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getString(R.string.inters));
        AdRequest associatedAdRequest = new AdRequest.Builder()

                .build();

// Load ads into Interstitial Ads
        interstitialAd.loadAd(associatedAdRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        already = (TextView) findViewById(R.id.already);
        refer = (Button) findViewById(R.id.refer);
        // Opens refer at once, with no dialog or ad, unlike the other two controls on this screen.
        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(proceed.this, refer.class));
            }
        });
        repay = (EditText) findViewById(R.id.repay);
        amount = (EditText) findViewById(R.id.amount);
        // Every tap builds its own InterstitialAd and dialog, so no ad state carries over between
        // clicks.
        already.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog progressDialog = new ProgressDialog(proceed.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                final InterstitialAd ad = new InterstitialAd(proceed.this);
                ad.setAdUnitId(getString(R.string.inters));
                AdRequest associatedAdRequest = new AdRequest.Builder()

                        .build();

// Load ads into Interstitial Ads
                ad.loadAd(associatedAdRequest);
                // The dialog is dismissed before show() so it does not remain under the ad. A
                // failed load skips the ad and goes straight to already.
                ad.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        progressDialog.dismiss();
                        ad.show();
                    }

                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(proceed.this, already.class));
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        progressDialog.dismiss();

                        startActivity(new Intent(proceed.this, already.class));
                    }

                });
            }
        });
        button = (Button) findViewById(R.id.button);
        // Requires repay and then amount to be non-empty, flagging only the first one missing. The
        // text is not parsed, so any non-blank input passes.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so an entry of only spaces counts as empty.
                String r = repay.getText().toString().trim();
                String a = amount.getText().toString().trim();
                if (r.isEmpty()) {
                    repay.setError("Enter Year");
                } else if (a.isEmpty()) {
                    amount.setError("Enter Amount");
                } else {
                    final ProgressDialog progressDialog = new ProgressDialog(proceed.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    final InterstitialAd ad = new InterstitialAd(proceed.this);
                    ad.setAdUnitId(getString(R.string.inters));
                    AdRequest associatedAdRequest = new AdRequest.Builder()

                            .build();

// Load ads into Interstitial Ads
                    ad.loadAd(associatedAdRequest);
                    // Same flow as the already handler, but it ends in received. The validated
                    // values are not passed along.
                    ad.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            progressDialog.dismiss();
                            ad.show();
                        }

                        @Override
                        public void onAdClosed() {

                            startActivity(new Intent(proceed.this, received.class));
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            progressDialog.dismiss();

                            startActivity(new Intent(proceed.this, received.class));
                        }

                    });
                }
            }
        });

    }
}
