/*
 * Stand-in for the share dialog of the maker's ad and UI library, which no registry serves: it
 * hands the text to the system share chooser.
 */
package gudamuic.bananaone.dialog;

import android.app.Activity;
import android.content.Intent;

public class ShareDialog {

    public enum Type { TEXT }

    private final Activity activity;
    private final String text;

    public ShareDialog(Activity activity, Type type, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void show() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
