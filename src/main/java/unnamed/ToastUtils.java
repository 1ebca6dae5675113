package unnamed;

import android.content.Context;
import android.widget.Toast;

/** A short toast of a string resource with an icon left of the text. */
public class ToastUtils {
    public static void show(Context context, int resId, int iconResId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        android.widget.TextView text = new android.widget.TextView(context);
        text.setText(resId);
        // The icon goes on the left; 0 for the other sides means no drawable there.
        text.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        // The TextView replaces the toast's own view, so it alone is what shows.
        toast.setView(text);
        toast.show();
    }
}
