package unnamed;

import android.content.res.Resources;

/** Converts between dp and pixels with the screen's density. */
public class DensityUtil {
    /**
     * Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2dip(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
