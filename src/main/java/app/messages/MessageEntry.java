/*
 * Pairs a message's text with its type; favourites match on both fields.
 */
package app.messages;

public class MessageEntry {
    public String text, type;

    public MessageEntry(String text, String type) {
        this.text = text;
        this.type = type;


    }

}
