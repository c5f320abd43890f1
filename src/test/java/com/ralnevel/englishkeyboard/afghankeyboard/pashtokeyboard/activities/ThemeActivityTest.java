/*
 * Checks the theme screen as reached from the home screen's themes tile: the online and offline
 * grid, how grid positions map to theme keys, the dialog that covers a theme's one-second apply,
 * the gallery-to-crop path for a custom theme, and the default preference values. The network
 * state is set through the ConnectivityManager shadow before the screen opens, since the offline
 * tests expect the grid and dialog to reflect it at creation. Timed steps move the main looper's
 * fake clock with waitFor, so a delay can be checked on both sides, at 999 and at 1000 ms.
 */
package com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import ext.crop.image.options.CropOptions;
import ext.crop.image.options.CropResult;
import keyboard.theme.KeyboardPreferences;
import keyboard.theme.ThemeAdapter;

/**
 * Every test builds its own home and theme activities, so preferences written by one activity
 * object are read back through that same object.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    private Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the theme screen from the home screen's themes tile, as the app does. */
    private Neno_Soft_ThemeActivity openFromHome() {
        Neno_Soft_HomeActivity home = Robolectric.buildActivity(Neno_Soft_HomeActivity.class).setup().get();
        // Starting through the home tile gives the theme screen the same intent the app sends.
        home.themesSetting.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Neno_Soft_ThemeActivity.class, intent).setup().get();
    }

    private void goOffline() {
        // With no active network, NetworkUtils.isNetworkAvailable returns false.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static void waitFor(long millis) {
        // Advances the fake clock and runs every task that falls due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String label(Dialog dialog) {
        // Relies on the dialog's layout: the content's first child is a box whose second child
        // holds the label.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) box.getChildAt(1)).getText().toString();
    }

    private static String textColour(KeyboardPreferences prefs) {
        // Reads the raw stored string under "textColor", which is null when it was never written.
        return prefs.mPreferences.getString("textColor", null);
    }

    @Test
    public void onlineGridShowsAdRowsAndEveryPreview() {
        Neno_Soft_ThemeActivity activity = openFromHome();
        RecyclerView grid = activity.recyclerView;
        ThemeAdapter adapter = (ThemeAdapter) grid.getAdapter();
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // 38 rows: positions 0, 13 and 26 are ad rows, and the other 35 are theme previews.
        assertEquals(38, adapter.getItemCount());
        assertEquals(2, layout.getSpanCount());
        for (int position = 0; position < 38; position++) {
            int type = position % 13 == 0 ? 0 : 1;
            assertEquals(type, adapter.getItemViewType(position));
            // Ad rows span both grid columns; previews take one column each.
            assertEquals(type == 0 ? 2 : 1, layout.getSpanSizeLookup().getSpanSize(position));
        }
        assertEquals(View.GONE, activity.txt_show_more.getVisibility());
        // A short wait lets the previews bind; position 1 is the first preview after the ad at 0.
        waitFor(10);
        ImageView first = (ImageView) layout.findViewByPosition(1);
        ImageView second = (ImageView) layout.findViewByPosition(2);
        assertEquals(R.drawable.ic_white_1, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_white_2, shadowOf(second.getDrawable()).getCreatedFromResId());
        goOffline();
        // Going offline after the screen was created leaves the online grid unchanged.
        assertEquals(38, adapter.getItemCount());
        grid.scrollToPosition(37);
        // Scrolling to the last row binds it, so any failure binding the end of the list surfaces
        // here.
        waitFor(10);
    }

    @Test
    public void adapterMapsPositionsPastEachAdToThemeIndices() {
        Neno_Soft_ThemeActivity activity = openFromHome();
        ThemeAdapter adapter = (ThemeAdapter) activity.recyclerView.getAdapter();
        // The key is the position less the ad rows at or before it; for example 14 − 2 = 12 and 37
        // − 3 = 34.
        int[][] positionToKey = {{1, 0}, {12, 11}, {14, 12}, {25, 23}, {27, 24}, {37, 34}};
        for (int[] pair : positionToKey) {
            ThemeAdapter.ViewHolder holder = adapter.onCreateViewHolder(activity.recyclerView, 1);
            adapter.onBindViewHolder(holder, pair[0]);
            holder.itemView.performClick();
            // Each tap applies its theme only after a one-second delay, so the wait comes before
            // the key is read.
            waitFor(1000);
            assertEquals(pair[1], activity.prefs.getThemeKey());
        }
        ThemeAdapter.ViewHolder ad = adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(ad, 13);
        // Ad rows get no click listener, so tapping one applies nothing.
        assertFalse(ad.itemView.hasOnClickListeners());
    }

    @Test
    public void offlineGridShowsFiveRowsAndTheNetworkHud() {
        goOffline();
        Neno_Soft_ThemeActivity activity = openFromHome();
        // Offline, the grid has five rows and the first is an ad row.
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(0, activity.recyclerView.getAdapter().getItemViewType(0));
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertTrue(shadowOf(hud).isCancelable());
        // The offline dialog can be cancelled and reads "Network Unavailable"; show-more stays
        // hidden while it is up.
        assertEquals("Network Unavailable", label(hud));
        assertEquals(View.GONE, activity.txt_show_more.getVisibility());
        waitFor(1000);
        assertFalse(hud.isShowing());
        // After one second the dialog closes and show-more appears.
        assertEquals(View.VISIBLE, activity.txt_show_more.getVisibility());
    }

    @Test
    public void tappingAPreviewAppliesItsThemeAfterTheHud() {
        Neno_Soft_ThemeActivity activity = openFromHome();
        activity.prefs.isCustomTheme(true);
        // Key 20 is set first so the test can see when the new key replaces it.
        activity.prefs.setThemeKey(20);
        activity.recyclerView.getLayoutManager().findViewByPosition(4).performClick();
        // The custom-theme flag is cleared at once on tap, ahead of the delayed apply.
        assertFalse(activity.prefs.isCustomTheme());
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        // The apply dialog can't be cancelled.
        assertFalse(shadowOf(hud).isCancelable());
        assertEquals("Applying Theme", label(hud));
        waitFor(999);
        // At 999 ms nothing is applied yet: the key is still 20 and no toast has been shown.
        assertEquals(20, activity.prefs.getThemeKey());
        assertEquals(null, ShadowToast.getLatestToast());

        waitFor(1);
        // Position 4 maps to key 3 (4 − 1 ad), whose background is #F2F2F2 with white text.
        assertEquals(3, activity.prefs.getThemeKey());
        assertEquals("#F2F2F2", activity.prefs.getTheme());
        assertEquals("white", textColour(activity.prefs));
        assertFalse(hud.isShowing());
        Toast toast = ShadowToast.getLatestToast();
        LinearLayout container = (LinearLayout) toast.getView();
        TextView text = container.findViewById(R.id.textview);
        assertEquals(activity.getString(R.string.txt_themes_dialog_toast), text.getText().toString());
        // The confirmation toast uses a custom layout: white text on a toast_color background with
        // the default background alpha.
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.toast_color),
                ((GradientDrawable) container.getBackground()).getColor().getDefaultColor());
        assertEquals(activity.getResources().getInteger(R.integer.defaultBackgroundAlpha),
                container.getBackground().getAlpha());
    }

    @Test
    public void leavingTheScreenDuringTheHudDismissesItAndStillAppliesTheTheme() {
        Neno_Soft_ThemeActivity activity = openFromHome();
        activity.recyclerView.getLayoutManager().findViewByPosition(4).performClick();
        Dialog hud = ShadowDialog.getLatestDialog();
        // Recreating the activity while the dialog is up dismisses it.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hud.isShowing());
        waitFor(1000);
        // The delayed apply still lands after the one-second wait, setting key 3.
        assertEquals(3, activity.prefs.getThemeKey());
    }

    @Test
    public void positionsOutsideTheListApplyTheDefaultThemeAtOnce() throws Exception {
        Neno_Soft_ThemeActivity activity = openFromHome();
        // clickedFunction is private, so it is reached by reflection.
        Method clicked = Neno_Soft_ThemeActivity.class.getDeclaredMethod("clickedFunction", int.class);
        clicked.setAccessible(true);
        activity.prefs.setThemeKey(3);
        clicked.invoke(activity, 35);
        // Index 35 is past the last theme index, 34, so the default theme is applied at once with
        // no dialog: key 15, #292E34 and white text, the same as the fresh defaults.
        assertEquals(15, activity.prefs.getThemeKey());
        assertEquals("#292E34", activity.prefs.getTheme());
        assertEquals("white", textColour(activity.prefs));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void galleryAsksForStorageThenPicksCropsAndStoresTheCustomTheme() {
        Neno_Soft_ThemeActivity activity = openFromHome();
        activity.mGalleryButton.performClick();
        // Without storage permission, the tap asks for WRITE_EXTERNAL_STORAGE under request code
        // 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).clearNextStartedActivities();
        // Until the permission is granted, nothing is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.mGalleryButton.performClick();
        // With the permission, the tap starts a chooser for a result, wrapping an ACTION_PICK for
        // images.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked uri is passed to the crop screen as the source, with a fixed 12:9 aspect
        // ratio.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Bundle bundle = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        assertEquals(picked, bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        CropOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(12, options.aspectRatioX);
        assertEquals(9, options.aspectRatioY);
        assertTrue(options.fixAspectRatio);

        Uri cropped = Uri.parse("file:///data/cache/cropped.png");
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropResult(cropped)));
        assertTrue(activity.prefs.isCustomTheme());
        assertEquals(cropped.toString(), activity.prefs.getTheme());
        assertEquals(35, activity.prefs.getThemeKey());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void upArrowGoesBack() {
        Neno_Soft_ThemeActivity activity = openFromHome();
        // The up arrow finishes the screen.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preferencesStartAtTheirDefaults() {
        // A fresh preferences object shows the defaults: key 15 and #292E34, no custom theme,
        // sound or vibration, with word learning and suggestions on.
        KeyboardPreferences prefs = new KeyboardPreferences(app());
        assertEquals(null, prefs.getFontName());
        assertEquals(16, prefs.getFontSize());
        assertEquals(null, prefs.getKeySound());
        assertEquals("neno_soft_custom_qwerty", prefs.getLastOpenedKeyboard());
        assertEquals("#292E34", prefs.getTheme());
        assertEquals(0, prefs.getThemeCount());
        assertEquals(15, prefs.getThemeKey());
        assertFalse(prefs.isCustomTheme() || prefs.isKeySoundEnable() || prefs.isKeyVibrateEnable());
        assertTrue(prefs.isLearnNewWordEnable() && prefs.isSuggestionsEnable());
    }
}
