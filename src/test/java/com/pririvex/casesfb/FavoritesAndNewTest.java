/*
 * Robolectric tests for the favourites screen and the New screen. The favourites test stores a
 * message from a category screen. It then checks that FavoriteActivity lists, copies, shares,
 * sends and removes that message. The New tests write Messages.json into a temporary folder and
 * point the firebase.database.url system property at it. They then wait for messagesLoaded. A
 * second New started later without the property lists, after 5 s, the rows kept from the earlier
 * load.
 */
package com.pririvex.casesfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndNewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // The property is process-wide. Clearing it keeps the next test from reading this test's
        // folder.
        System.clearProperty("firebase.database.url");
    }

    static View rowView(RecyclerView recycler, int row, int id) {
        return recycler.getChildAt(row).findViewById(id);
    }

    static FavoriteActivity favorites() {
        // setup() takes the activity through create, start and resume, so its list is laid out
        // before the test reads rows.
        return Robolectric.buildActivity(FavoriteActivity.class).setup().get();
    }

    @Test
    public void favoritesScreenListsWhatTheCategoryScreenStored() throws Exception {
        MessageActivity category = CategoryScreenTest.openGoodMorning();
        // Row 2's heart on the category screen writes the favourite that this screen then reads.
        CategoryScreenTest.rowView(category, 2, R.id.imageView5).performClick();
        String text = category.messages.get(2).text;

        FavoriteActivity activity = favorites();
        assertEquals(1, activity.favoriteRecycler.getChildCount());
        assertEquals(text, MainActivityTest.text(activity.favoriteRecycler.getChildAt(0), R.id.textView7));
        assertEquals(category.messages.get(2).type, MainActivityTest.text(activity.favoriteRecycler.getChildAt(0), R.id.textView8));

        rowView(activity.favoriteRecycler, 0, R.id.imageView1).performClick();
        assertEquals(text, activity.getSystemService(ClipboardManager.class).getText().toString());
        // The favourites screen's copy toast, a separate literal from CategoryScreenTest.COPIED.
        assertEquals("تم النسخ إلى الحافظة", ShadowToast.getTextOfLatestToast());

        // an installed app that takes text/plain receives the message alone
        ComponentName shareApp = new ComponentName("com.example.share", "com.example.share.Share");
        // The fake app declares an ACTION_SEND filter for text/plain in the default category. The
        // generic share then resolves while checkActivities is on.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(shareApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(shareApp, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rowView(activity.favoriteRecycler, 0, R.id.imageView6).performClick();
        // The generic share sets no package, so null is expected.
        CategoryScreenTest.assertSend(CategoryScreenTest.nextStarted(), text, null);
        // With the check off, sends aimed at packages not installed here are recorded instead of
        // failing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        int[] buttons = {R.id.imageView2, R.id.imageViewi, R.id.imageView};
        String[] packages = {"com.facebook.orca", "com.instagram.android", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            rowView(activity.favoriteRecycler, 0, buttons[i]).performClick();
            CategoryScreenTest.assertSend(CategoryScreenTest.nextStarted(), text, packages[i]);
        }

        // the heart here removes the favourite from the list and the database
        rowView(activity.favoriteRecycler, 0, R.id.imageView5).performClick();
        // The row leaves the list at once, and stored() confirms the database row is gone too.
        assertEquals(0, activity.favoriteRecycler.getChildCount());
        assertEquals(0, CategoryScreenTest.stored().size());
    }

    File database(String json) throws Exception {
        File root = folder.newFolder();
        Files.write(new File(root, "Messages.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        // File.toURI ends a directory's URI with a slash, and replaceAll strips it. For example,
        // file:/tmp/root/ becomes file:/tmp/root.
        System.setProperty("firebase.database.url", root.toURI().toString().replaceAll("/$", ""));
        return root;
    }

    static New awaitDatabase() throws InterruptedException {
        New activity = Robolectric.buildActivity(New.class).setup().get();
        // Up to 200 tries of 25 ms, about 5 s of real time. The sleep gives real time to work the
        // paused main looper does not drive, and idle then runs anything posted back to it.
        for (int i = 0; i < 200 && !activity.messagesLoaded; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static void assertRow(New activity, int row, String message, String category) {
        assertEquals(message, MainActivityTest.text(activity.messagesRecycler.getChildAt(row), R.id.textView7));
        assertEquals(category, MainActivityTest.text(activity.messagesRecycler.getChildAt(row), R.id.textView8));
    }

    @Test
    public void newMessagesComeFromTheDatabaseAndAreKeptForLater() throws Exception {
        // Two objects keyed -a and -b. The test expects row 0 to be Hello and row 1 Good night.
        database("{\"-a\":{\"MESSAGE\":\"Hello\",\"MESSAGE_DEP\":\"Greetings\"},"
                + "\"-b\":{\"MESSAGE\":\"Good night\",\"MESSAGE_DEP\":\"Night\"}}");
        New activity = awaitDatabase();
        assertTrue(activity.messagesLoaded);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertEquals(2, activity.messagesRecycler.getChildCount());
        assertRow(activity, 1, "Good night", "Night");
        // Another 5 s of looper time must leave the two rows unchanged once the database has
        // answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, activity.messagesRecycler.getChildCount());

        // offline later: after 5 s the kept rows are listed
        System.clearProperty("firebase.database.url");
        New offline = Robolectric.buildActivity(New.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(offline.messagesLoaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(offline.messagesLoaded);
        // These two rows come from the first screen's load, kept across activities.
        assertEquals(2, offline.messagesRecycler.getChildCount());
        assertRow(offline, 0, "Hello", "Greetings");
    }

    @Test
    public void withNoDatabaseAndNothingKeptTheListIsEmpty() {
        // Robolectric gives each test fresh app storage, so nothing is kept and the list is empty
        // after 5 s.
        New activity = Robolectric.buildActivity(New.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.messagesLoaded);
        assertEquals(0, activity.messagesRecycler.getChildCount());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void newMessageRowActions() throws Exception {
        // A JSON array this time, unlike the keyed object above. The row still takes MESSAGE as
        // text and MESSAGE_DEP as type.
        database("[{\"MESSAGE\":\"Hi there\",\"MESSAGE_DEP\":\"Friends\"}]");
        New activity = awaitDatabase();
        ImageView heart = (ImageView) rowView(activity.messagesRecycler, 0, R.id.imageView5);
        heart.performClick();
        // This screen shows the red filled icon, not the black one the category screen uses.
        assertEquals(R.drawable.ic_favorite_red_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertEquals("Hi there", CategoryScreenTest.stored().get(0).text);
        // The stored type is the MESSAGE_DEP value.
        assertEquals("Friends", CategoryScreenTest.stored().get(0).type);
        heart.performClick();
        assertEquals(0, CategoryScreenTest.stored().size());
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());

        rowView(activity.messagesRecycler, 0, R.id.imageView1).performClick();
        assertEquals("Hi there", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        // checkActivities is off by default, so the share is recorded even with no app to take it.
        rowView(activity.messagesRecycler, 0, R.id.imageView6).performClick();
        CategoryScreenTest.assertSend(CategoryScreenTest.nextStarted(), "Hi there", null);
        int[] buttons = {R.id.imageView2, R.id.imageViewi, R.id.imageView};
        String[] packages = {"com.facebook.orca", "com.instagram.android", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            rowView(activity.messagesRecycler, 0, buttons[i]).performClick();
            CategoryScreenTest.assertSend(CategoryScreenTest.nextStarted(), "Hi there", packages[i]);
        }
    }
}
