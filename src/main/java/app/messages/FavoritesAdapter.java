/*
 * Lists MessageEntry rows in a RecyclerView, each with a favorite heart and buttons for copying
 * and sharing the message. The constructor keeps the messages, the u3.a_2 and l3.e_2 objects and
 * the context, creates a DatabaseHelper and fills favorites from it. Each bind sets the row texts,
 * picks the heart image by matching the row against favorites, and attaches new listeners that
 * hold this adapter and the row position. The Instagram and WhatsApp listeners read and overwrite
 * instagramAd, whatsappAd and pendingShow here.
 */
package app.messages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvex.casesfb.R;

import java.util.ArrayList;

import storage.DatabaseHelper;

public class FavoritesAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public DatabaseHelper database;
    public u3.a_2 mainAd, fallbackAd, extraAd,whatsappAd,instagramAd;
    public l3.e_2 adRequestOne, adRequestTwo, adRequestThree,whatsappAdRequest,instagramAdRequest;
    public Context context;
    /**
     * Starts false; the Instagram and WhatsApp listeners set it to true before calling u3.a_2.b,
     * and their s callbacks call e on the loaded object only while it is true.
     */
    public boolean pendingShow;
    public FavoritesAdapter(Context context, ArrayList<MessageEntry> messages, u3.a_2 mainAd, l3.e_2 adRequestOne, l3.e_2 adRequestTwo, l3.e_2 adRequestThree,l3.e_2 whatsappAdRequest,l3.e_2 instagramAdRequest, u3.a_2 whatsappAd, u3.a_2 instagramAd ,u3.a_2 fallbackAd, u3.a_2 extraAd) {
        pendingShow = false;
        favorites = new ArrayList<>();
        this.messages = messages;
        this.mainAd = mainAd;
        this.whatsappAd = whatsappAd;
        this.instagramAd = instagramAd;
        this.fallbackAd = fallbackAd;
        this.extraAd = extraAd;
        this.adRequestOne = adRequestOne;
        this.adRequestTwo = adRequestTwo;
        this.adRequestThree = adRequestThree;
        this.instagramAdRequest = instagramAdRequest;
        this.whatsappAdRequest = whatsappAdRequest;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // database must exist before loadFavorites runs, because loadFavorites opens it and reads
        // through it.
        database = new DatabaseHelper(context);
        favorites = loadFavorites();
    }
    public ArrayList<MessageEntry> messages;
    public ArrayList<MessageEntry> favorites;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.twopage_layout, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MessageViewHolder instances.
        MessageViewHolder msgHolder = (MessageViewHolder) holder;
        MessageEntry message = messages.get(position);
        msgHolder.title.setText(message.text);
        msgHolder.subtitle.setText(message.type);
        msgHolder.rowLayout.setOnClickListener(new EmptyClickListener(this));
        // A row counts as a favorite only when both text and type match. The heart starts empty;
        // the first match sets the filled heart and stops the loop.
        msgHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        // Example: with favorites ("Hi","Love") and ("Yo","Fun") and the row ("Yo","Fun"), index 0
        // mismatches and keeps the empty heart, then index 1 matches and sets the filled one. With
        // no favorites the loop is skipped and the empty heart set above stays.
        for (int i = 0; i < favorites.size(); i++) {
            if (messages.get(position).text.equals(favorites.get(i).text) && messages.get(position).type.equals(favorites.get(i).type)) {
                msgHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                break;
            } else {
                msgHolder.favoriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            }
        }
        // Listeners are rebuilt on every bind so that the position they hold matches the row now
        // shown in a recycled holder.
        msgHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, position, msgHolder));
        msgHolder.copyIcon.setOnClickListener(new CopyClickListener(this, position));
        msgHolder.chatIcon.setOnClickListener(new ShareClickListener(this, message));
        msgHolder.emailIcon.setOnClickListener(new MessengerClickListener(this, position));
        msgHolder.instagramIcon.setOnClickListener(new InstagramClickListener(this,position));
        msgHolder.whatsappIcon.setOnClickListener(new WhatsappClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Reads every stored favorite into a new list. It opens database and walks the getFavorites
     * cursor from its first row, taking MESSAGE_TEXT and MESSAGE_TYPE for each row, then closes
     * the cursor and the db connection. An empty cursor fails moveToFirst and yields an empty
     * list.
     */
    @SuppressLint("Range")
    public final ArrayList<MessageEntry> loadFavorites() {
        ArrayList<MessageEntry> favorites = new ArrayList<>();
        database.open();
        Cursor c = database.getFavorites();
        if (c.moveToFirst()) {
            do {
                String text = c.getString(c.getColumnIndex("MESSAGE_TEXT"));
                String type = c.getString(c.getColumnIndex("MESSAGE_TYPE"));
                favorites.add(new MessageEntry(text, type));
            } while (c.moveToNext());
        }
        c.close();
        database.db.close();
        return favorites;
    }

    /**
     * Finds the row's views once per inflated row, so later binds only set values. The button
     * fields follow their roles, not the ids' numbering, so recheck this mapping when the layout
     * changes.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView favoriteIcon;
        public ImageView copyIcon;
        public ImageView chatIcon;
        public ImageView emailIcon;
        public ImageView whatsappIcon;
        public ImageView instagramIcon;
        public LinearLayout rowLayout;

        public MessageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textView7);
            subtitle = itemView.findViewById(R.id.textView8);
            favoriteIcon = itemView.findViewById(R.id.imageView5);
            copyIcon = itemView.findViewById(R.id.imageView1);
            chatIcon = itemView.findViewById(R.id.imageView6);
            emailIcon = itemView.findViewById(R.id.imageView2);
            whatsappIcon = itemView.findViewById(R.id.imageView);
            instagramIcon = itemView.findViewById(R.id.imageViewi);
            rowLayout = itemView.findViewById(R.id.linerLayout);
        }
    }
}
