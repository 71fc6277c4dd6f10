package sharing;

import android.content.Intent;

/**
 * Fills a share intent aimed at one app.
 */
public class IntentUtils {

    /** Puts the text under the key, sets the MIME type and aims the intent at the package. */
    public static void setShareContent(Intent intent, String key, String text, String type, String packageName) {
        intent.putExtra(key, text);
        intent.setType(type);
        intent.setPackage(packageName);
    }

    public static void putShareExtras(Intent intent, String key, String text, String type, String packageName) {
        setShareContent(intent, key, text, type, packageName);
    }
}
