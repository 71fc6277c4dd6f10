/*
 * Activity that shows the favorites layout and fills its RecyclerView with a vertical list backed
 * by a MessageAdapter2 built from the application context.
 */
package com.pririvex.casesfb;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import db.FavoriteDbHelper;

import f.h_2;

import app.messages.MessageAdapter2;

public class FavoriteActivity extends h_2 {

    public RecyclerView favoriteRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorite);

        FavoriteDbHelper favoriteDbHelper = new FavoriteDbHelper(getApplicationContext(), "favorite",null, 1);

        // The view lookup works only after setContentView, which inflates the layout that holds
        // favoriteRecycler.
        favoriteRecycler = findViewById(R.id.favoriteRecycler);

        favoriteRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        favoriteRecycler.setAdapter(new MessageAdapter2(getApplicationContext()));
    }




}
