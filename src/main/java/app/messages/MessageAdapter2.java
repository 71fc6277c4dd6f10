/*
 * Recycler adapter for the favorites page. The constructor reads every favorite once through
 * DatabaseHelper into messages, and each bound row shows that entry's text and type. Every button
 * in a row gets a fresh listener built from this adapter and the row position. Those listeners
 * read the shared messages list and context when tapped. Nothing in this class reloads the list
 * after construction.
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

public class MessageAdapter2 extends RecyclerView.Adapter {
    public ArrayList<MessageEntry> messages = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public DatabaseHelper database;

    public MessageAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Created before loadMessages runs on the next line, which calls open on it. Swapping
        // these two statements would throw a NullPointerException.
        database = new DatabaseHelper(context);
        this.messages = loadMessages();
    }

    public final ArrayList<MessageEntry> loadMessages() {
        ArrayList<MessageEntry> messagesList = new ArrayList<>();
        database.open();
        Cursor cursor = database.getFavorites();
        // moveToFirst returns false on an empty result, so no favorites yields an empty list
        // rather than a read from an empty cursor.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for an absent column, and getString then throws. Both
                // column names must exist in the getFavorites result.
                String messageText = cursor.getString(cursor.getColumnIndex("MESSAGE_TEXT"));
                String messageType = cursor.getString(cursor.getColumnIndex("MESSAGE_TYPE"));
                messagesList.add(new MessageEntry(messageText, messageType));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The cursor is closed first, before the database it was read from.
        database.db.close();
        return messagesList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.twopage_layout, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        MessageEntry message = messages.get(position);
        viewHolder.messageText.setText(message.text);
        viewHolder.typeText.setText(message.type);
        // Always the filled icon, since every row in this adapter comes from the favorites query.
        viewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
        viewHolder.itemLayout.setOnClickListener(new NoOpClickListener(this));
        viewHolder.favoriteButton.setOnClickListener(new FavoriteToggleListener(this, position, viewHolder));
        viewHolder.copyButton.setOnClickListener(new CopyTextListener(this, position));
        viewHolder.shareButton.setOnClickListener(new ShareTextListener(this, position));
        viewHolder.messengerButton.setOnClickListener(new ShareToMessengerListener(this, position));
        viewHolder.adButton.setOnClickListener(new ShareToInstagramListener(this, position));
        viewHolder.moreButton.setOnClickListener(new ShareToWhatsAppListener(this, position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView typeText;
        public ImageView favoriteButton;
        public ImageView copyButton;
        public ImageView shareButton;
        public ImageView messengerButton;
        public ImageView moreButton;
        public ImageView adButton;
        public LinearLayout itemLayout;

        /**
         * Every id must exist in twopage_layout. A missing one leaves its field null, and
         * onBindViewHolder then throws when it sets text or a listener on it.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.textView7);
            typeText = itemView.findViewById(R.id.textView8);
            favoriteButton = itemView.findViewById(R.id.imageView5);
            copyButton = itemView.findViewById(R.id.imageView1);
            shareButton = itemView.findViewById(R.id.imageView6);
            messengerButton = itemView.findViewById(R.id.imageView2);
            moreButton = itemView.findViewById(R.id.imageView);
            adButton = itemView.findViewById(R.id.imageViewi);
            itemLayout = itemView.findViewById(R.id.linerLayout);
        }
    }
}
