/*
 * Stand-in for the exit dialog of the maker's ad and UI library, which no registry serves: it
 * asks whether to leave, and leaving finishes the activity.
 */
package gudamuic.bananaone.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ExitDialog {

    public enum Style { TYPE_1 }

    private final Activity activity;

    public ExitDialog(Activity activity, Style style) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the app?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton("Stay", null)
                .show();
    }
}
