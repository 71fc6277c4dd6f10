/*
 * Toggles the favorite state of a row. It scans adapter.favorites for an entry whose text and type
 * both match, then removes that record from the database if found or adds it otherwise. Finally it
 * reloads the favorites list and swaps the heart icon.
 */
package app.messages;

import android.view.View;

import com.pririvex.casesfb.R;

public class FavoriteClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final int position;
    public final FavoritesAdapter.MessageViewHolder holder;

    public FavoriteClickListener(FavoritesAdapter adapter, int position, FavoritesAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        MessageEntry currentMessage = adapter.messages.get(position);
        boolean isFavorited = false;
        for (int i = 0; i < adapter.favorites.size(); i++) {
            // Both fields must match, so the same text under another type counts as not favorited,
            // and a tap adds a second record.
            if (currentMessage.text.equals(adapter.favorites.get(i).text) && currentMessage.type.equals(adapter.favorites.get(i).type)) {
                isFavorited = true;
                break;
            }
        }
        adapter.database.open();
        if (isFavorited) {
            adapter.database.removeFavorite(adapter.messages.get(position).text, adapter.messages.get(position).type);
            // Closed after the write and before adapter.loadFavorites() replaces the in-memory
            // favorites list.
            adapter.database.db.close();
            adapter.favorites = adapter.loadFavorites();
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        } else {
            adapter.database.addFavorite(adapter.messages.get(position).text, adapter.messages.get(position).type);
            adapter.database.db.close();
            adapter.favorites = adapter.loadFavorites();
            holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
        }
        // Rebinds every row, so other rows showing the same message also refresh their icons.
        adapter.notifyDataSetChanged();
    }
}
