package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

/** A tab icon that shows the selected image in the selected state and the normal one otherwise. */
public class TabDrawableFactory {

    public static Drawable createDrawable(Context context, int normalResId, int selectedResId) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, selectedResId));
        // The empty state set matches every state, so it must be added after the selected one. In
        // the other order the selected image never shows.
        drawable.addState(new int[]{}, ContextCompat.getDrawable(context, normalResId));
        return drawable;
    }
}
