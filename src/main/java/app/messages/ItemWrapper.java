package app.messages;

import com.pririvex.casesfb.New;

/**
 * Holds one New item in a final field, keeping the reference it was given.
 */
public class ItemWrapper implements f6.n_2 {
    public final New item;
    public ItemWrapper(New wrappedItem) {
        this.item = wrappedItem;
    }
}
