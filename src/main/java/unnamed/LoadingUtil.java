/*
 * Shows a progress dialog that cannot be cancelled, with its message taken from a string resource,
 * and dismisses it later; the single static field holds the dialog on screen.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/** One loading dialog at a time. */
public class LoadingUtil {
    private static ProgressDialog dialog;

    public static void showLoading(Context context, int resId) {
        // Any earlier dialog is dismissed first, so a second call replaces it instead of stacking
        // another.
        hideLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(resId));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
