// Stand-in for the shrunk build's Firebase data snapshot (f6.b_2): a value read from the
// database's JSON.
package f6;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class b_2 {

    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    /** The children, in the order the JSON gives them. */
    public ArrayList<b_2> a() {
        ArrayList<b_2> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(b(keys.next()));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new b_2(((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    /** The child under the key. */
    public b_2 b(String key) {
        return new b_2(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    /** The value as text, or null when there is none. */
    public String c() {
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
