/*
 * Runs a combined register and sign-in screen whose two forms share one layout; the signin and
 * registration labels act as tabs that switch which form and which submit button are visible.
 * Registration checks seven fields in a fixed order, then saves the email and password in the
 * private preferences file PREF and moves on to purpose. Sign-in reads those two keys back and
 * compares them with what was typed. Both success paths show a blocking progress dialog, load a
 * fresh interstitial and open purpose once that ad is closed or fails to load. A banner and a
 * separate interstitial are also requested in onCreate, regardless of any button.
 */
package com.drabevan.mkoporahisi.talabranch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class login extends AppCompatActivity {
    /**
     * Tab labels. Their text colour and background drawable mark which form is active, and the
     * click handlers below restyle both of them together.
     */
    TextView signin, registration;
    ImageButton registerButton, signinButton;
    /**
     * After any tab click exactly one of these is VISIBLE; which one shows before the first click
     * is set by the layout, not here.
     */
    RelativeLayout registrationForm, signinForm;
    LinearLayout lin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The banner uses a default request and has no listener, so its load result is never seen
        // by this code.
        AdView mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        // This interstitial is shown as soon as it loads, with no user action. Its listener only
        // overrides onAdLoaded, so closing it or a failed load leaves the screen unchanged.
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
        signin = (TextView) findViewById(R.id.signin);
        registration = (TextView) findViewById(R.id.registration);
        registrationForm = (RelativeLayout) findViewById(R.id.rel1);
        signinForm = (RelativeLayout) findViewById(R.id.rel8);
        registerButton = (ImageButton) findViewById(R.id.imagebutton);
        signinButton = (ImageButton) findViewById(R.id.imagebutton1);
        lin = (LinearLayout) findViewById(R.id.lin);
        // Switches to sign-in by swapping the container background, showing the sign-in button and
        // form, hiding the registration ones and restyling both tabs. setBackgroundResource(0)
        // clears the inactive tab's drawable.
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setBackground(getResources().getDrawable(R.drawable.sign_in_back));
                registerButton.setVisibility(View.GONE);
                signinButton.setVisibility(View.VISIBLE);
                registrationForm.setVisibility(View.GONE);
                signinForm.setVisibility(View.VISIBLE);
                registration.setBackgroundResource(0);
                signin.setTextColor(Color.WHITE);
                registration.setTextColor(Color.BLACK);
                signin.setBackgroundResource(R.drawable.button_signin);

            }
        });
        // Mirror of the sign-in tab handler. Every view it hides, the other handler shows, so
        // repeated clicks on either tab always leave one consistent state.
        registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setBackground(getResources().getDrawable(R.drawable.registrastion_back));
                signinButton.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                signinForm.setVisibility(View.GONE);
                registrationForm.setVisibility(View.VISIBLE);
                registration.setBackgroundResource(R.drawable.button_regstration);
                signin.setBackgroundResource(0);
                signin.setTextColor(Color.BLACK);
                registration.setTextColor(Color.WHITE);


            }
        });
        // Validates registration one field at a time and flags only the first failure. For
        // example, an empty last name together with a bad email shows only "Enter Last Name". All
        // seven emptiness checks come before any format check.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These views are looked up on each click. Both forms live in this layout, so the
                // ids resolve even while a form is hidden.
                EditText fn = (EditText) findViewById(R.id.firstname);
                EditText ln = (EditText) findViewById(R.id.lastname);
                EditText em = (EditText) findViewById(R.id.email);
                EditText idNumber = (EditText) findViewById(R.id.id);
                EditText mob = (EditText) findViewById(R.id.mobile);
                EditText pss = (EditText) findViewById(R.id.password);
                EditText rpass = (EditText) findViewById(R.id.repassword);
                if (fn.getText().toString().trim().isEmpty()) {
                    fn.setError("Enter First Name");
                } else if (ln.getText().toString().trim().isEmpty()) {
                    ln.setError("Enter Last Name");
                } else if ((em.getText().toString().trim().isEmpty())) {
                    em.setError("Enter Email");
                } else if (idNumber.getText().toString().trim().isEmpty()) {
                    idNumber.setError("Enter ID");
                } else if (mob.getText().toString().trim().isEmpty()) {
                    mob.setError("Enter Mobile");
                } else if (pss.getText().toString().trim().isEmpty()) {
                    pss.setError("Enter Password");
                } else if (rpass.getText().toString().trim().isEmpty()) {
                    rpass.setError("Enter Repassword");
                } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(em.getText().toString().trim()).matches()) {
                    em.setError("Invalid Email");
                } else if (!pss.getText().toString().trim().equals(rpass.getText().toString().trim())) {
                    rpass.setError("Password do not match");
                } else if (mob.getText().toString().trim().length() != 10) {
                    mob.setError("Invalid Mobile Number");
                } else {
                    // Only one account is kept: saving overwrites any earlier pair under the keys
                    // email and password, which the sign-in handler reads. commit() writes
                    // synchronously, before navigation starts.
                    SharedPreferences pref = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("email", em.getText().toString().trim());
                    editor.putString("password", pss.getText().toString().trim());
                    editor.commit();
                    // The non-cancelable dialog blocks input while the ad loads. Whichever load
                    // callback fires dismisses it.
                    final ProgressDialog progressDialog = new ProgressDialog(login.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    final InterstitialAd ad = new InterstitialAd(login.this
                    );
                    ad.setAdUnitId(getResources().getString(R.string.inters));

                    ad.loadAd(new AdRequest.Builder().build());
                    // Both outcomes open purpose, but the "Successfully Registered" toast appears
                    // only after an ad was shown and then closed, not when loading fails.
                    ad.setAdListener(new AdListener() {
                                         @Override
                                         public void onAdLoaded() {
                                             progressDialog.dismiss();
                                             ad.show();

                                         }

                                         @Override
                                         public void onAdClosed() {
                                             startActivity(new Intent(login.this, purpose.class));
                                             Toast.makeText(getApplicationContext(), "Successfully Registered", Toast.LENGTH_LONG).show();
                                         }

                                         @Override
                                         public void onAdFailedToLoad(int i) {
                                             progressDialog.dismiss();
                                             startActivity(new Intent(login.this, purpose.class));
                                         }
                                     }
                    );
                }

            }
        });
        // Sign-in checks, in order, empty email, empty password, then email format, and reports
        // only the first failure.
        signinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText e = (EditText) findViewById(R.id.lemail);
                EditText p = (EditText) findViewById(R.id.lpassword);
                String email = e.getText().toString().trim();
                String password = p.getText().toString().trim();
                if (email.isEmpty()) {
                    e.setError("Email is Empty");
                } else if (password.isEmpty()) {
                    p.setError("Password is Empty");
                } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    e.setError("Invalid Email");
                } else {
                    SharedPreferences pref = getSharedPreferences("PREF", Context.MODE_PRIVATE);
                    String savedEmail = pref.getString("email", "");
                    String savedPassword = pref.getString("password", "");
                    if (savedEmail.equals(email) && savedPassword.equals(password)) {

                        final ProgressDialog progressDialog = new ProgressDialog(login.this);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        final InterstitialAd ad = new InterstitialAd(login.this
                        );
                        ad.setAdUnitId(getResources().getString(R.string.inters));

                        ad.loadAd(new AdRequest.Builder().build());
                        // Same ad-then-navigate sequence as registration, except that neither
                        // outcome shows a toast.
                        ad.setAdListener(new AdListener() {
                                             @Override
                                             public void onAdLoaded() {
                                                 progressDialog.dismiss();
                                                 ad.show();

                                             }

                                             @Override
                                             public void onAdClosed() {
                                                 startActivity(new Intent(login.this, purpose.class));


                                             }

                                             @Override
                                             public void onAdFailedToLoad(int i) {
                                                 progressDialog.dismiss();
                                                 startActivity(new Intent(login.this, purpose.class));
                                             }
                                         }
                        );
                    } else {
                        // Shown when the typed pair differs from the stored pair in either field.
                        Toast.makeText(getApplicationContext(), "Invalid Credentials", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
