/*
 * Exposes one constant array of three integers, kept in this order.
 */
package theme.attrs;

public final class ThemeAttributes {
    public static final int[] THEME_ATTRS = {
            2130903651, 2130903657, 2130903663};
}
