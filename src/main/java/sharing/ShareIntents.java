/*
 * Forwards its arguments unchanged to IntentUtils.setShareContent, which fills a one-app share
 * intent.
 */
package sharing;

import android.content.Intent;

public class ShareIntents {

    /** The same as IntentUtils.setShareContent. */
    public static void configure(Intent intent, String key, String text, String type, String packageName) {
        IntentUtils.setShareContent(intent, key, text, type, packageName);
    }
}
