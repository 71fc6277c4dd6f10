package app.messages;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.pririvex.casesfb.New;

/**
 * Holds one New item in a final field, keeping the reference it was given. It receives the value
 * of "Messages" and lists it on that screen.
 */
public class ItemWrapper implements f6.n_2 {
    public final New item;
    public ItemWrapper(New wrappedItem) {
        this.item = wrappedItem;
    }

    /**
     * Each child holds a message under MESSAGE and its category under MESSAGE_DEP. They replace
     * the listed messages and, in the VISITORS table, the ones kept for the offline fallback.
     */
    @Override
    public void a(f6.b_2 snapshot) {
        item.messages.clear();
        for (f6.b_2 child : snapshot.a()) {
            item.messages.add(new MessageEntry(child.b("MESSAGE").c(), child.b("MESSAGE_DEP").c()));
        }
        SQLiteDatabase database = item.visitorsDbHelper.dbOpenHelper.getWritableDatabase();
        database.delete("VISITORS", null, null);
        for (MessageEntry entry : item.messages) {
            ContentValues values = new ContentValues();
            values.put("MESSAGE", entry.text);
            values.put("MESSAGE_DEP", entry.type);
            database.insert("VISITORS", null, values);
        }
        database.close();
        item.messagesRecycler.setAdapter(item.visitorMessageAdapter);
        item.visitorMessageAdapter.notifyDataSetChanged();
        item.progressBar.setVisibility(View.INVISIBLE);
        item.messagesLoaded = true;
    }
}
