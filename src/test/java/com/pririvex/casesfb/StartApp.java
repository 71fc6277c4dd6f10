package com.pririvex.casesfb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches MainActivity under Robolectric, lets the startup ad
 * stand-in load, and prints the screen's title and every category row.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.getTitle());
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            TextView name = activity.recyclerView.getChildAt(i).findViewById(R.id.textname);
            TextView count = activity.recyclerView.getChildAt(i).findViewById(R.id.text_card_main_number);
            System.out.println(name.getText() + "  " + count.getText());
        }
    }
}
