package intents;

import android.content.Intent;

/**
 * Makes the intents the share listeners send.
 */
public class IntentFactory {

    /** A new intent with the given action. */
    public static Intent create(String action) {
        return new Intent(action);
    }

    public static Intent withAction(String action) {
        return create(action);
    }
}
