/*
 * Stand-in for the helpers of the maker's ad and UI library, which no registry serves.
 */
package gudamuic.bananaone.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUtils {

    /** Opens the store page of the given package. */
    public static void openStore(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
