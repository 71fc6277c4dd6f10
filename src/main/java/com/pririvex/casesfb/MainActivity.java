/*
 * Builds the launcher screen. Each name in the names string array becomes a CategoryItem with 0,
 * and CategoryAdapter shows the items in a one-column grid. One request object goes to the adapter
 * and also, with an AdLoadCallback, to u3.a_2.b. The menu opens the favourites and New screens.
 * loadingView and clickCount are static, so they outlive this instance and other screens and tests
 * share them.
 */
package com.pririvex.casesfb;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.h_2;

import java.util.ArrayList;

import app.messages.AdLoadCallback;
import app.messages.CategoryAdapter;
import app.messages.CategoryItem;

/**
 * The launcher: lists the categories and loads the startup interstitial; AdLoadCallback then lists
 * them again with the loaded ad.
 */
public class MainActivity extends h_2 {

    /** Taps on categories; every ninth goes through an interstitial. */
    public static int clickCount;
    /**
     * Static: each onCreate overwrites it with the view of the newest MainActivity.
     */
    public static View loadingView;
    public u3.a_2 interstitialAd;
    public RecyclerView recyclerView;
    public CategoryAdapter categoryAdapter;
    public ArrayList<CategoryItem> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        loadingView = findViewById(R.id.loadingView);
        recyclerView = findViewById(R.id.recyclerView);

        // Items follow the order of the names array, so a row's position is its index in that
        // array.
        for (String name : getResources().getStringArray(R.array.names)) {
            categories.add(new CategoryItem(name, 0));
        }

        l3.e_2 adRequest = new l3.e_2(new l3.e_2.a_2());
        // A GridLayoutManager with one span lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        // Nothing in onCreate assigns interstitialAd before this line, so the adapter is built
        // with null.
        categoryAdapter = new CategoryAdapter(this, categories, interstitialAd, adRequest);
        recyclerView.setAdapter(categoryAdapter);
        // This call comes after the adapter is attached and gets the same adRequest object the
        // adapter holds.
        u3.a_2.b(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new AdLoadCallback(this, adRequest));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            startActivity(new Intent(this, FavoriteActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.newMessages) {
            startActivity(new Intent(this, New.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
