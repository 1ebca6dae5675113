package unnamed;

/**
 * The mark at the end of a settings row.
 */
public class ItemIcon {

    /**
     * The mark at a row's end: none, an arrow or a check.
     */
    public enum Type {
        NONE, ARROW, CHECK
    }
}
