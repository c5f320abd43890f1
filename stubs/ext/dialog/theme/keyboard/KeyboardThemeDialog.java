package ext.dialog.theme.keyboard;

/**
 * Stand-in for the theme dialog library. The theme screen only declares a field of this type and
 * never shows one, so it holds nothing.
 */
public class KeyboardThemeDialog {
}
