package unnamed;

/**
 * Style of a settings row: its height.
 */
public class ItemStyle {

    public enum Size {
        /**
         * Heights are in dp; pass them through DensityUtil.dpToPx to get pixels.
         */
        SMALL(44), MIDDLE(56), LARGE(72);

        private final int heightDp;

        Size(int heightDp) {
            this.heightDp = heightDp;
        }

        public int getHeightDp() {
            return heightDp;
        }
    }
}
