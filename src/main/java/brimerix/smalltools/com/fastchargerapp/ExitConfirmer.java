package brimerix.smalltools.com.fastchargerapp;

import gudamuic.bananaone.app.MainApplication;

/**
 * Confirms that a screen may close. The maker's library showed a full-screen ad at this point;
 * that is not rebuilt here, so the screen is let go at once, with no ad shown.
 */
final class ExitConfirmer {
    private ExitConfirmer() {
    }

    static void confirm(MainApplication.ExitCallback callback) {
        callback.onConfirm(false);
    }
}
