/*
 * Robolectric tests for MainActivity: it lists sixteen category rows with their counts, hides the
 * loading view whether the startup interstitial loads or fails, loads a fresh interstitial after
 * one is dismissed, and opens the favorites and new-messages screens from the menu. Ad loads and
 * shows are posted to the main looper, so each test idles it before checking results.
 */
package com.pririvex.casesfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives the activity through create, start and resume; idling then runs the tasks
     * posted to the main looper, among them the ad load result, so the startup ad outcome has
     * arrived before the test inspects the screen.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        // loadError is static and outlives a test, so it is cleared to let the next test's ad
        // loads succeed.
        u3.a_2.loadError = null;
    }

    @Test
    public void listsTheSixteenCategoriesWithTheirCounts() {
        MainActivity activity = start();
        String[] names = activity.getResources().getStringArray(R.array.names);
        // One child per item is expected here, one row for each category name.
        assertEquals(16, activity.recyclerView.getChildCount());
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
        View last = activity.recyclerView.getChildAt(15);
        assertEquals(names[15], text(last, R.id.textname));
        // The last row's count must equal the number of entries in the Nostalgia string array.
        assertEquals("" + activity.getResources().getStringArray(R.array.Nostalgia).length, text(last, R.id.text_card_main_number));
        assertEquals("5", text(activity.recyclerView.getChildAt(13), R.id.text_card_main_number));
    }

    @Test
    public void failedStartupAdHidesTheLoadingViewAndStillListsTheCategories() {
        // With this set, every ad load in the test fails, the startup load included.
        u3.a_2.loadError = new l3.i(3, "no fill");
        MainActivity activity = start();
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
        assertEquals(16, activity.recyclerView.getChildCount());
        // the first gated tap loads an ad itself, and opens the category when that fails too
        MainActivity.clickCount = 0;
        activity.recyclerView.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryScreenTest.assertOpened(R.array.FB, 5);
    }

    @Test
    public void dismissingTheStartupAdLoadsTheNext() {
        MainActivity activity = start();
        // Each successful load yields a new ad object, so a different instance after dismissal
        // proves a reload happened.
        u3.a_2 first = activity.interstitialAd;
        // o() is the dismissed event on the ad's full-screen callback.
        first.callback.o();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, activity.interstitialAd);
        assertEquals(16, activity.recyclerView.getChildCount());
    }

    @Test
    public void menuOpensFavoritesAndNewMessages() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.favorites);
        // getNextStartedActivity takes the recorded intent off the queue, so the second call sees
        // only the start caused by the second menu item.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.newMessages);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(New.class.getName(), started.getComponent().getClassName());
    }
}
