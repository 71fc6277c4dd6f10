package app.messages;

import android.view.View;

import com.pririvex.casesfb.R;

/**
 * Every row of the favourites screen is a stored favourite: this removes the bound one.
 */
public class FavoriteToggleListener implements View.OnClickListener {

    public final MessageAdapter2 adapter;
    public final int position;
    public final MessageAdapter2.MessageViewHolder holder;


    public FavoriteToggleListener(MessageAdapter2 adapter, int position, MessageAdapter2.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The database is opened for the removal and closed right after it.
        adapter.database.open();
        adapter.database.removeFavorite(adapter.messages.get(position).text, adapter.messages.get(position).type);
        adapter.database.db.close();
        // The list is reloaded after the removal, and notifyDataSetChanged rebinds every row.
        adapter.messages = adapter.loadMessages();
        holder.favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        adapter.notifyDataSetChanged();
    }


}
