package unnamed;

/**
 * Size and place (pixels) of the camera's video view on the panel: the motion-area editor lays
 * its rectangle over a picture of this size at this offset.
 */
public class ScreenParams {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenLeft;
    public static int screenTop;
}
