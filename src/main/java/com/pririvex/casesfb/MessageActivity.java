/*
 * Activity that lists the messages of one category and starts five separate ad loads. The intent
 * extra "type" is used as the resource id of a string array whose entries become MessageEntry
 * rows, each paired with the name at "position" in R.array.names, which also becomes the action
 * bar title. Each of the five calls to u3.a_2.b gets its own request. Its s callback stores the
 * result in one of five fields and attaches the matching callback class, which sets that field
 * back to null when o or q runs. The up button returns to MainActivity.
 */
package com.pririvex.casesfb;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import f.h_2;
import f.v_2;

import java.util.ArrayList;

import l3.i;

import app.messages.FavoritesAdapter;
import app.messages.MessageEntry;

public class MessageActivity extends h_2 {

    /**
     * Static, so the load callbacks of any instance act on the bar of the most recently created
     * MessageActivity.
     */
    public static ProgressBar progressBar;
    /**
     * Null until the matching s callback runs, and null again after a failed load or after
     * FirstInterstitialCallback's o or q runs. The other four fields follow the same pattern with
     * their own callback class.
     */
    public u3.a_2 firstInterstitialAd;
    public u3.a_2 secondInterstitialAd;
    public u3.a_2 thirdInterstitialAd;
    public u3.a_2 fourthInterstitialAd;
    public u3.a_2 fifthInterstitialAd;
    public static int visitCount;
    public static int whatsappVisitCount;
    public static int impressionCount;
    public static int adLoadCount;
    public static int adClickCount;
    public static int retryCount;
    public RecyclerView messageRecycler;
    public ArrayList<MessageEntry> messages = new ArrayList<>();
    public int key;
    public int selectedPosition;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message);

        progressBar = findViewById(R.id.progressBar);

        adView = findViewById(R.id.adView);
        l3.e_2 adRequest = new l3.e_2(new l3.e_2.a_2());
        adView.a(adRequest);
        // One request object per load below; they are created here so the same objects can also be
        // passed to the adapter.
        l3.e_2 admobRequest = new l3.e_2(new l3.e_2.a_2());
        l3.e_2 admobRequest2 = new l3.e_2(new l3.e_2.a_2());
        l3.e_2 admobRequest4 = new l3.e_2(new l3.e_2.a_2());
        l3.e_2 admobRequest5 = new l3.e_2(new l3.e_2.a_2());
        l3.e_2 admobRequest3 = new l3.e_2(new l3.e_2.a_2());

        // key must be the id of a string-array resource; with the default 0, getStringArray throws
        // Resources.NotFoundException.
        key = getIntent().getIntExtra("type", 0);
        // Index into R.array.names. A value at or past that array's length makes the lookup below
        // throw ArrayIndexOutOfBoundsException.
        selectedPosition = getIntent().getIntExtra("position", 0);

        messageRecycler = findViewById(R.id.messageRecycler);

        ArrayList<String> stringMessages = new ArrayList<>();
        // Copies the entries one by one; the array is fetched again from the resources on every
        // pass.
        for (int i = 0; i < getResources().getStringArray(key).length; i++)
            stringMessages.add(getResources().getStringArray(key)[i]);

        // Every entry gets the same name: with position 2, each MessageEntry carries the third
        // element of R.array.names.
        for(int i = 0; i < stringMessages.size(); i++)
            messages.add(new MessageEntry(stringMessages.get(i), getResources().getStringArray(R.array.names)[selectedPosition]));

        messageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The ad fields are passed with their current values, which are null here because the
        // loads start further down. Later assignments in the callbacks update these fields, not
        // the values already handed to the adapter.
        FavoritesAdapter messageAdapter = new FavoritesAdapter(MessageActivity.this, messages,
                firstInterstitialAd, admobRequest, admobRequest2, admobRequest3, admobRequest4, admobRequest5,
                fourthInterstitialAd, secondInterstitialAd, thirdInterstitialAd, fifthInterstitialAd);
        messageRecycler.setAdapter(messageAdapter);

        // action bar display options: home as up and show home
        ((v_2)r()).e(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);

        ((v_2)r()).e(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

        ((v_2) r()).e_4.setTitle(getResources().getStringArray(R.array.names)[selectedPosition]);

            // s hides the shared progress bar, and so do the p callbacks of the first four loads.
            // The bar therefore disappears when the first of these reports back.
            u3.a_2.b(this, "ca-app-pub-0000000000000000/0000000001", admobRequest,
                    new u3.b_2() {
                        @Override
                        public void s(Object o) {
                            u3.a_2 interstitialAd = (u3.a_2) o;
                            progressBar.setVisibility(View.GONE);
                            firstInterstitialAd = interstitialAd;
                            Log.i("ContentValues", "onAdLoaded");
                            // FirstInterstitialCallback clears firstInterstitialAd when o or q
                            // runs, so the field is non-null only between a load and its dismissal
                            // or display failure.
                            firstInterstitialAd.c(new FirstInterstitialCallback(MessageActivity.this));
                        }

                        @Override
                        public void p(i loadAdError) {

                            // Handle the error
                            Log.d("ContentValues", loadAdError.toString());
                            firstInterstitialAd = null;

                            progressBar.setVisibility(View.GONE);
                        }
                    });

        u3.a_2.b(this, "ca-app-pub-0000000000000000/0000000002", admobRequest2,
                new u3.b_2() {
                    @Override
                    public void s(Object o) {
                        u3.a_2 interstitialAd = (u3.a_2) o;
                        progressBar.setVisibility(View.GONE);
                        secondInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        secondInterstitialAd.c(new SecondInterstitialCallback(MessageActivity.this));
                    }

                    @Override
                    public void p(i loadAdError) {

                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        secondInterstitialAd = null;
                        progressBar.setVisibility(View.GONE);
                    }
                });

            u3.a_2.b(this, "ca-app-pub-0000000000000000/0000000003", admobRequest3,
                    new u3.b_2() {
                        @Override
                        public void s(Object o) {
                            u3.a_2 interstitialAd = (u3.a_2) o;
                            progressBar.setVisibility(View.GONE);
                            thirdInterstitialAd = interstitialAd;
                            Log.i("ContentValues", "onAdLoaded");
                            thirdInterstitialAd.c(new ThirdInterstitialCallback(MessageActivity.this));
                        }

                        @Override
                        public void p(i loadAdError) {

                            // Handle the error
                            Log.d("ContentValues", loadAdError.toString());
                            thirdInterstitialAd = null;
                            progressBar.setVisibility(View.GONE);
                        }
                    });

            u3.a_2.b(this, "ca-app-pub-0000000000000000/0000000004", admobRequest4,
                    new u3.b_2() {
                        @Override
                        public void s(Object o) {
                            u3.a_2 interstitialAd = (u3.a_2) o;
                            progressBar.setVisibility(View.GONE);
                            fourthInterstitialAd = interstitialAd;
                            Log.i("ContentValues", "onAdLoaded");
                            fourthInterstitialAd.c(new FourthInterstitialCallback(MessageActivity.this));
                        }

                        @Override
                        public void p(i loadAdError) {

                            // Handle the error
                            Log.d("ContentValues", loadAdError.toString());
                            fourthInterstitialAd = null;
                            progressBar.setVisibility(View.GONE);
                        }
                    });

            u3.a_2.b(this, "ca-app-pub-0000000000000000/0000000005", admobRequest5,
                    new u3.b_2() {
                        @Override
                        public void s(Object o) {
                            u3.a_2 interstitialAd = (u3.a_2) o;
                            progressBar.setVisibility(View.GONE);
                            fifthInterstitialAd = interstitialAd;
                            Log.i("ContentValues", "onAdLoaded");
                            fifthInterstitialAd.c(new FifthInterstitialCallback(MessageActivity.this));
                        }

                        @Override
                        public void p(i loadAdError) {

                            // Handle the error
                            Log.d("ContentValues", loadAdError.toString());
                            fifthInterstitialAd = null;
                        }
                    });

    }



    /**
     * Up navigation: the home item starts MainActivity with request code 0 and finishes this
     * activity. Every item, handled or not, returns true, so none reaches the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                startActivityForResult(new Intent(getApplicationContext(),
                        MainActivity.class), 0);
                // finish removes this activity from the back stack, so Back from MainActivity does
                // not return here.
                finish();
        }
        return true;
    }

}
