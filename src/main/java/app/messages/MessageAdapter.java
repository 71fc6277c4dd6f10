/*
 * Binds the message list: each row shows an entry's text and type and is marked as a favourite
 * when a matching pair is in the favourites table. Its copy, share and per-app share buttons get
 * listeners that carry this adapter and the row position. Favourites are read once, in the
 * constructor, through loadFavorites, which opens the DatabaseHelper, walks the favourites cursor
 * into MessageEntry objects and closes both cursor and database. The listeners read context and
 * messages from this adapter's public fields when clicked.
 */
package app.messages;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvex.casesfb.R;

import java.util.ArrayList;

import storage.DatabaseHelper;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public ArrayList<MessageEntry> messages;
    public DatabaseHelper dbHelper;
    /**
     * Filled by the constructor from loadFavorites; onBindViewHolder only reads it.
     */
    public ArrayList<MessageEntry> favorites = new ArrayList<>();

    public MessageAdapter(Context context, ArrayList<MessageEntry> messages) {
        this.messages = messages;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dbHelper = new DatabaseHelper(context);
        this.favorites = loadFavorites();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageEntry current = messages.get(position);

        holder.titleView.setText(current.text);
        holder.bodyView.setText(current.type);
        holder.rowLayout.setOnClickListener(new NoOpClickListener2(this));

        // A row counts as a favorite only when both its text and its type equal an entry. The
        // icon starts empty; the first match sets the red icon and stops the loop.
        holder.favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        // Each bind checks the favourites in turn until one matches, so with 50 favourites and no
        // match a row costs 50 checks.
        for (int i = 0; i < favorites.size(); i++) {
            if (messages.get(position).text.equals(favorites.get(i).text) &&
                    messages.get(position).type.equals(favorites.get(i).type)) {
                holder.favoriteButton.setImageResource(R.drawable.ic_favorite_red_24dp);
                break;
            } else {
                holder.favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            }
        }

        // Each bind creates new listeners that hold this row's position, so a recycled view gets
        // listeners for the row it now shows.
        holder.favoriteButton.setOnClickListener(new FavoriteClickListener2(this, position, holder));

        holder.copyButton.setOnClickListener(new CopyTextClickListener(this, position));
        holder.shareButton.setOnClickListener(new EntryClickListener(this, current));


        holder.shareButton.setOnClickListener(new ShareTextClickListener(this, position));

        holder.messengerButton.setOnClickListener(new ShareToMessengerClickListener(this, position));

        holder.instagramButton.setOnClickListener(new ShareToInstagramClickListener(this, position));

        holder.whatsappButton.setOnClickListener(new ShareToWhatsAppClickListener(this, position));
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.twopage_layout, parent, false);
        return new MessageViewHolder(view);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, bodyView;
        public ImageView favoriteButton, copyButton, shareButton, messengerButton, whatsappButton, instagramButton;
        public LinearLayout rowLayout;

        /**
         * Looks up each child view once, so later binds reuse the references.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.textView7);
            bodyView = itemView.findViewById(R.id.textView8);
            favoriteButton = itemView.findViewById(R.id.imageView5);
            copyButton = itemView.findViewById(R.id.imageView1);
            shareButton = itemView.findViewById(R.id.imageView6);
            messengerButton = itemView.findViewById(R.id.imageView2);
            whatsappButton = itemView.findViewById(R.id.imageView);
            instagramButton = itemView.findViewById(R.id.imageViewi);
            rowLayout = itemView.findViewById(R.id.linerLayout);
        }
    }

    public final ArrayList<MessageEntry> loadFavorites() {
        ArrayList<MessageEntry> favs = new ArrayList<>();
        dbHelper.open();
        Cursor cursor = dbHelper.getFavorites();

        // An empty cursor makes moveToFirst return false, which leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name for each row; MESSAGE_TEXT and MESSAGE_TYPE become
                // the entry's text and type.
                String text = cursor.getString(cursor.getColumnIndex("MESSAGE_TEXT"));
                String type = cursor.getString(cursor.getColumnIndex("MESSAGE_TYPE"));
                favs.add(new MessageEntry(text, type));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        cursor.close();

        dbHelper.db.close();
        return favs;
    }
}
