/*
 * Toggles whether a MessageAdapter row's message is a favorite when its button is clicked. onClick
 * looks in the adapter's cached favorites for an entry whose text and type both equal the clicked
 * message's. It then removes or adds that pair through dbHelper, replaces the cache with
 * loadFavorites and switches the holder's favoriteButton image to match. notifyDataSetChanged then
 * rebinds every row against the refreshed cache.
 */
package app.messages;

import android.view.View;

import com.pririvex.casesfb.R;

public class FavoriteClickListener2 implements View.OnClickListener {
    public final MessageAdapter owner;
    public final int position;
    public final MessageAdapter.MessageViewHolder holder;

    public FavoriteClickListener2(MessageAdapter adapter, int position, MessageAdapter.MessageViewHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        MessageAdapter adapter = this.owner;
        MessageEntry message = adapter.messages.get(position);
        boolean isFavorite = false;
        // The scan reads the cached list, not the database, so it reflects the most recent
        // loadFavorites result.
        for (int i = 0; i < adapter.favorites.size(); i++) {
            if (message.text.equals(adapter.favorites.get(i).text) && message.type.equals(adapter.favorites.get(i).type)) {
                isFavorite = true;
                break;
            }
        }
        adapter.dbHelper.open();
        if (isFavorite) {
            adapter.dbHelper.removeFavorite(adapter.messages.get(position).text, adapter.messages.get(position).type);
            adapter.dbHelper.db.close();
            adapter.favorites = adapter.loadFavorites();
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        } else {
            adapter.dbHelper.addFavorite(adapter.messages.get(position).text, adapter.messages.get(position).type);
            adapter.dbHelper.db.close();
            adapter.favorites = adapter.loadFavorites();
            holder.favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);
        }
        adapter.notifyDataSetChanged();
    }
}
