/*
 * Activity that shows a message list with a five-second fallback. It registers an ItemWrapper for
 * itself on g_2.a().b().b("Messages") and shows the progress bar. Five seconds later, if messages
 * is still empty, it reads every MESSAGE and MESSAGE_DEP pair from the local VISITORS table,
 * refills messages, attaches visitorMessageAdapter, hides the bar and sets messagesLoaded. If
 * messages already has entries at that point, the delayed task only logs.
 */
package com.pririvex.casesfb;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import db.VisitorsDbHelper;

import f.h_2;

import f6.g_2;

import java.util.ArrayList;

import app.messages.ItemWrapper;
import app.messages.MessageAdapter;
import app.messages.MessageEntry;

public class New extends h_2 {

    public RecyclerView messagesRecycler;
    public ProgressBar progressBar;
    public ArrayList<MessageEntry> messages = new ArrayList<>();
    public MessageAdapter visitorMessageAdapter;
    public VisitorsDbHelper visitorsDbHelper;
    /**
     * Set to true only by the delayed fallback, after the VISITORS rows are shown.
     */
    public boolean messagesLoaded = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new);

        messagesRecycler = findViewById(R.id.diversRecycler);

        progressBar = findViewById(R.id.progress_bar);

        g_2.a().b().b("Messages");

        messagesRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        visitorMessageAdapter = new MessageAdapter(getApplicationContext(), messages);


        visitorsDbHelper = new VisitorsDbHelper(getApplicationContext().getApplicationContext());

        progressBar.setVisibility(View.VISIBLE);

        Log.d("MessagesLogTag", "initVisitorMessages");

        // Any Exception thrown while registering is logged and swallowed, which leaves the delayed
        // read below to fill the list.
        try {
            g_2.a().b().b("Messages")
                    .a(new ItemWrapper(New.this));
        }catch (Exception e) {
            Log.d("MessagesLogTag", "Exception e");
        }

        // A Handler built with no arguments uses the looper of the thread running onCreate, which
        // is the main thread, so run() may touch views directly.
        Handler handler = new Handler();

        // if nothing has arrived after 5 seconds, fall back to the local VISITORS table
        handler.postDelayed(new Runnable() {
            public void run() {

                // Checked once, 5000 ms after onCreate; entries added later do not trigger this
                // read again.
                if(messages.isEmpty()) {
                    Log.d("MessagesLogTag", "listOfMessages == empty");
                    Log.d("MessagesLogTag", "getAllItemsFromVisitorsMessagesTable");
                        ArrayList<MessageEntry> listOfMessages = new ArrayList<>();

                        try {
                            visitorsDbHelper.database = visitorsDbHelper.dbOpenHelper.getWritableDatabase();

                            Cursor cursor = visitorsDbHelper.database.rawQuery("select MESSAGE,MESSAGE_DEP from VISITORS", null);

                            if (cursor.moveToFirst()) {
                                do {

                                    String message = cursor.getString(cursor.getColumnIndex("MESSAGE"));
                                    String category = cursor.getString(cursor.getColumnIndex("MESSAGE_DEP"));

                                    listOfMessages.add(new MessageEntry(message, category));

                                } while (cursor.moveToNext());
                            }
                            cursor.close();

                            visitorsDbHelper.database.close();
                        } catch (SQLiteException se) {
                            // a failed read leaves the list with what was read so far
                            Log.e("MessagesLogTag", "getAllItemsFromVisitorsMessagesTable", se);
                        }

                        // messages is refilled in place rather than replaced; this same list
                        // object was given to visitorMessageAdapter at construction.
                        messages.clear();

                        for (MessageEntry mObj : listOfMessages) {

                            messages.add(mObj);

                        }

                    // The adapter is attached only here, in the fallback branch, and
                    // notifyDataSetChanged then redraws it with the refilled list.
                    messagesRecycler.setAdapter(visitorMessageAdapter);

                    visitorMessageAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.INVISIBLE);
                    messagesLoaded = true;
                } else Log.d("MessagesLogTag", "listOfMessages != empty || title NOT newMessages");

            }
        },5000);
    }


}
