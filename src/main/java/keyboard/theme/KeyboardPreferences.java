/*
 * Stores the keyboard's user settings, such as theme, sound, vibration, suggestions and font, in
 * one private SharedPreferences file. Getters read a single key and fall back to a fixed default
 * when it was never written. Setters put one value through the one editor made in the constructor
 * and apply it, so a getter called right after sees the new value.
 */
package keyboard.theme;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyboardPreferences {
    private static final String FILE_NAME = "keyboard.prefs";
    private static final String TAG = "d.i.a.a.a.h.f";

    private final String THEME = "theme";
    private final String IS_CUSTOM_THEME = "isCustomTheme";
    private static final String IS_KEY_SOUND_ENABLE = "isKeySoundEnable";
    private static final String SOUND_NAME = "soundName";
    private static final String THEME_COUNT = "count";
    private static final String LAST_OPENED_KEYBOARD = "lastOpenedKeyboard";
    private static final String IS_KEY_VIBRATE_ENABLE = "isKeyVibrateEnable";
    private static final String IS_SUGGESTIONS_ENABLE = "isSuggestionsEnable";
    private static final String IS_LEARN_NEW_WORD_ENABLE = "isLearnNewWordEnable";
    private static final String FONT_SIZE = "fontSize";
    private static final String TEXT_COLOR = "textColor";
    private static final String FONT_NAME = "fontName";

    public SharedPreferences mPreferences;
    public SharedPreferences.Editor mEditor;
    public Context mContext;

    public KeyboardPreferences(Context context) {
        mContext = context;
        // The key strings are the stored names, so renaming one loses the values already saved
        // under it.
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // One editor serves every setter. Each setter calls apply right after its put, so no
        // change stays pending between calls.
        mEditor = mPreferences.edit();
    }

    public String getFontName() {
        return mPreferences.getString(FONT_NAME, null);
    }

    public int getFontSize() {
        // The default of 16 holds until setFontSize stores a value. The stored int comes back as
        // it is, with no range check.
        return mPreferences.getInt(FONT_SIZE, 16);
    }

    public String getKeySound() {
        return mPreferences.getString(SOUND_NAME, null);
    }

    public String getLastOpenedKeyboard() {
        // Falls back to the name neno_soft_custom_qwerty until setLastOpenedKeyboard has stored
        // one.
        return mPreferences.getString(LAST_OPENED_KEYBOARD, "neno_soft_custom_qwerty");
    }

    public String getTheme() {
        // Returns the string #292E34 until setTheme runs. setTheme stores any string without
        // checking its form.
        return mPreferences.getString(THEME, "#292E34");
    }

    public int getThemeCount() {
        return mPreferences.getInt(THEME_COUNT, 0);
    }

    public int getThemeKey() {
        // Reads the literal key keyboard_theme_key, the same one setThemeKey writes, with 15 as
        // the default.
        return mPreferences.getInt("keyboard_theme_key", 15);
    }

    public boolean isCustomTheme() {
        return mPreferences.getBoolean(IS_CUSTOM_THEME, false);
    }

    public boolean isKeySoundEnable() {
        return mPreferences.getBoolean(IS_KEY_SOUND_ENABLE, false);
    }

    public boolean isKeyVibrateEnable() {
        return mPreferences.getBoolean(IS_KEY_VIBRATE_ENABLE, false);
    }

    public boolean isLearnNewWordEnable() {
        // Suggestions and word learning default to true, while sound, vibration and custom theme
        // default to false.
        return mPreferences.getBoolean(IS_LEARN_NEW_WORD_ENABLE, true);
    }

    public boolean isSuggestionsEnable() {
        return mPreferences.getBoolean(IS_SUGGESTIONS_ENABLE, true);
    }

    public void setFontName(String fontName) {
        // Passing null removes the key, so getFontName then returns its null default.
        mEditor.putString(FONT_NAME, fontName);
        // apply changes the in-memory values at once and writes the file in the background, so a
        // read right after doesn't wait on disk.
        mEditor.apply();
    }

    public void setFontSize(int fontSize) {
        mEditor.putInt(FONT_SIZE, fontSize);
        mEditor.apply();
    }

    public void setKeySound(String sound) {
        mEditor.putString(SOUND_NAME, sound);
        mEditor.apply();
    }

    public void setLastOpenedKeyboard(String keyboardFileName) {
        // A null name removes the key, so getLastOpenedKeyboard goes back to its default name.
        mEditor.putString(LAST_OPENED_KEYBOARD, keyboardFileName);
        mEditor.apply();
    }

    public void setTextColor(String color) {
        mEditor.putString(TEXT_COLOR, color);
        mEditor.apply();
    }

    public void setTheme(String theme) {
        // As with the other string setters, null removes the key, so getTheme returns #292E34
        // again.
        mEditor.putString(THEME, theme);
        mEditor.apply();
    }

    public void setThemeCount(int count) {
        mEditor.putInt(THEME_COUNT, count);
        mEditor.apply();
    }

    public void setThemeKey(int key) {
        mEditor.putInt("keyboard_theme_key", key);
        mEditor.apply();
    }

    /**
     * This overload takes a flag and writes it, while the no-argument isCustomTheme reads it. The
     * other is...Enable pairs work the same way.
     */
    public void isCustomTheme(boolean isCustom) {
        mEditor.putBoolean(IS_CUSTOM_THEME, isCustom);
        mEditor.apply();
    }

    public void isKeySoundEnable(boolean enable) {
        mEditor.putBoolean(IS_KEY_SOUND_ENABLE, enable);
        mEditor.apply();
    }

    public void isKeyVibrateEnable(boolean enable) {
        mEditor.putBoolean(IS_KEY_VIBRATE_ENABLE, enable);
        mEditor.apply();
    }

    public void isLearnNewWordEnable(boolean enable) {
        mEditor.putBoolean(IS_LEARN_NEW_WORD_ENABLE, enable);
        mEditor.apply();
    }

    public void isSuggestionsEnable(boolean enable) {
        mEditor.putBoolean(IS_SUGGESTIONS_ENABLE, enable);
        mEditor.apply();
    }
}
