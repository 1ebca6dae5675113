package unnamed;

/**
 * Size and place (pixels, in the drag view's coordinates) of the picture that the motion-area
 * editor lays its rectangle over; the editor sets them once the picture is laid out.
 */
public class ScreenParams {
    /**
     * These are static and shared, so each layout overwrites the values the last one set.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int screenLeft;
    public static int screenTop;
}
