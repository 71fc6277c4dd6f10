/*
 * Robolectric tests for the category and message screens. They cover tapping categories, listing a
 * category's messages, and each row's heart, copy, share and send buttons. setUp sets the six
 * static counters to 1, where actions run at once. A test sets a counter to 0 when it wants the
 * gated path, where nothing happens until the main looper is idled. Favourites are read back
 * through a fresh DatabaseHelper, and started activities are popped one at a time from the shadow
 * application.
 */
package com.pririvex.casesfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.messages.MessageEntry;
import storage.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    /**
     * Toast expected after a copy on the message screen. FavoritesAndNewTest checks a separate
     * literal for the favourites screen.
     */
    static final String COPIED = "تم النسخ الي الحافظة";

    @Before
    public void setUp() {
        // The counters are static and outlive any activity, so each test starts from the same
        // non-gated value.
        MainActivity.clickCount = 1;
        MessageActivity.adClickCount = 1;
        MessageActivity.adLoadCount = 1;
        MessageActivity.retryCount = 1;
        MessageActivity.visitCount = 1;
        MessageActivity.whatsappVisitCount = 1;
    }

    @After
    public void tearDown() {
        // loadError is static. Clearing it keeps a forced failure from reaching the next test.
        u3.a_2.loadError = null;
    }

    static void idle() {
        // Runs the work posted to the main looper, which is where held-back actions finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        // Returns null when nothing was started. Tests use that to prove an action was held back.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static MessageActivity openGoodMorning() {
        // Position 13 selects index 13 of the names array, which the screen shows as its title and
        // as each row's type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("type", R.array.goodmorning).putExtra("position", 13);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static View rowView(MessageActivity activity, int row, int id) {
        return activity.messageRecycler.getChildAt(row).findViewById(id);
    }

    static void assertOpened(int array, int position) {
        Intent started = nextStarted();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        // The defaults 0 and -1 make a missing extra fail the comparison.
        assertEquals(array, started.getIntExtra("type", 0));
        assertEquals(position, started.getIntExtra("position", -1));
    }

    @Test
    public void tappingACategoryOpensItsMessages() {
        MainActivity activity = MainActivityTest.start();
        // clickCount starts at 1, so the tap opens at once and leaves the count at 2.
        activity.recyclerView.getChildAt(1).performClick();
        assertOpened(R.array.romantic, 1);
        assertEquals(2, MainActivity.clickCount);
    }

    @Test
    public void everyNinthTapOpensAfterTheAd() {
        MainActivity activity = MainActivityTest.start();
        // 0 puts the tap on the gated path. The loading view shows, and nothing starts until idle.
        MainActivity.clickCount = 0;
        activity.recyclerView.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, MainActivity.loadingView.getVisibility());
        assertEquals(null, nextStarted());
        idle();
        assertOpened(R.array.WhatsappNews, 2);
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());

        // the held ad is gone: the next gated tap loads one, and opens also when that fails
        MainActivity.clickCount = 9;
        activity.recyclerView.getChildAt(3).performClick();
        idle();
        assertOpened(R.array.IslamicMessages, 3);
        MainActivity.clickCount = 18;
        // Clearing the adapter's held ad forces a new load, and loadError makes it fail. The
        // category must still open, and the loading view must hide.
        activity.categoryAdapter.interstitialAd = null;
        u3.a_2.loadError = new l3.i(2, "network");
        activity.recyclerView.getChildAt(4).performClick();
        idle();
        assertOpened(R.array.Mo, 4);
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
    }

    @Test
    public void messageScreenListsTheCategoryAndGoesHome() {
        MessageActivity activity = openGoodMorning();
        String[] messages = activity.getResources().getStringArray(R.array.goodmorning);
        String name = activity.getResources().getStringArray(R.array.names)[13];
        assertEquals(messages.length, activity.messageRecycler.getChildCount());
        // Row 4 shows its message and, as type, the category name.
        assertEquals(messages[4], MainActivityTest.text(activity.messageRecycler.getChildAt(4), R.id.textView7));
        assertEquals(name, MainActivityTest.text(activity.messageRecycler.getChildAt(4), R.id.textView8));
        assertEquals(name, activity.getActionBar().getTitle());
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP, the up arrow that android.R.id.home answers
        // below.
        assertTrue((activity.getActionBar().getDisplayOptions() & 4) != 0);
        // Calling the callbacks by hand must clear only the fourth and fifth fields, while the
        // first stays set.
        activity.fourthInterstitialAd.callback.o();
        activity.fifthInterstitialAd.callback.q(new l3.a_2(0, "internal"));
        assertTrue(activity.firstInterstitialAd != null && activity.fourthInterstitialAd == null && activity.fifthInterstitialAd == null);

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartStoresAndRemovesTheMessage() {
        MessageActivity activity = openGoodMorning();
        ImageView heart = (ImageView) rowView(activity, 1, R.id.imageView5);
        heart.performClick();
        // stored() reopens the database, so this checks what was really written and not an
        // in-memory list.
        ArrayList<MessageEntry> stored = stored();
        assertEquals(1, stored.size());
        assertEquals(activity.messages.get(1).text, stored.get(0).text);
        assertEquals(activity.messages.get(1).type, stored.get(0).type);
        // The filled icon marks a stored message. The second click below brings back the border
        // icon.
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        assertEquals(0, stored().size());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    static ArrayList<MessageEntry> stored() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.open();
        ArrayList<MessageEntry> entries = new ArrayList<>();
        // getFavorites projects text, then type, so columns 0 and 1 fill MessageEntry's text and
        // type.
        android.database.Cursor c = database.getFavorites();
        while (c.moveToNext()) {
            entries.add(new MessageEntry(c.getString(0), c.getString(1)));
        }
        c.close();
        // DatabaseHelper leaves closing to its caller.
        database.db.close();
        return entries;
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAfterTheAdEveryNinthTime() {
        MessageActivity activity = openGoodMorning();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Worked count: at 0 the first copy takes the held-back path and moves the count to 1. The
        // second copy at 1 runs at once and leaves 2.
        MessageActivity.adClickCount = 0;
        rowView(activity, 0, R.id.imageView1).performClick();
        assertEquals(View.VISIBLE, MessageActivity.progressBar.getVisibility());
        // Nothing is on the clipboard until the deferred work runs.
        assertFalse(clipboard.hasPrimaryClip());
        idle();
        assertEquals(activity.messages.get(0).text, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(COPIED, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, MessageActivity.progressBar.getVisibility());

        rowView(activity, 2, R.id.imageView1).performClick();
        assertEquals(activity.messages.get(2).text, clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(2, MessageActivity.adClickCount);
    }

    @Test
    public void shareAndSendToAppsAfterTheAdThenDirectly() {
        MessageActivity activity = openGoodMorning();
        int[] buttons = {R.id.imageView6, R.id.imageView2, R.id.imageViewi, R.id.imageView};
        // null goes with the generic share button, which sets no package. The other three buttons
        // each aim at one app.
        String[] packages = {null, "com.facebook.orca", "com.instagram.android", "com.whatsapp"};
        // With all four counters at 0, the first press of each button in the loop on row 3 is held
        // back until idle. The press on row 1 that follows goes through at once.
        MessageActivity.adLoadCount = 0;
        MessageActivity.retryCount = 0;
        MessageActivity.visitCount = 0;
        MessageActivity.whatsappVisitCount = 0;
        for (int i = 0; i < buttons.length; i++) {
            rowView(activity, 3, buttons[i]).performClick();
            assertEquals(null, nextStarted());
            idle();
            assertSend(nextStarted(), activity.messages.get(3).text, packages[i]);
            rowView(activity, 1, buttons[i]).performClick();
            assertSend(nextStarted(), activity.messages.get(1).text, packages[i]);
        }
    }

    static void assertSend(Intent intent, String text, String packageName) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(text, intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(packageName, intent.getPackage());
    }

    @Test
    public void sendingToAMissingAppAsksToInstallIt() {
        MessageActivity activity = openGoodMorning();
        // With checkActivities on, startActivity throws ActivityNotFoundException when no
        // installed activity matches, so the screen's install toast runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rowView(activity, 0, R.id.imageView2).performClick();
        assertEquals("Please Install Facebook Messenger", ShadowToast.getTextOfLatestToast());
        rowView(activity, 0, R.id.imageViewi).performClick();
        assertEquals("Please Install instagram\"", ShadowToast.getTextOfLatestToast());
        rowView(activity, 0, R.id.imageView).performClick();
        assertEquals("Please Install whatsapp", ShadowToast.getTextOfLatestToast());
    }
}
