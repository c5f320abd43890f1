package keyboard.theme;

/**
 * Receives the index in the theme list of the preview that was tapped.
 */
public interface ThemeClickListener {
    void onThemeClicked(int position);
}
