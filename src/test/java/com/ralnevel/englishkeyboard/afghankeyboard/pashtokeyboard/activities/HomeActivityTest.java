/*
 * Drives the home screen under Robolectric and checks what each of its controls starts or shows:
 * tiles, drawer items, feedback mail, the drawer's slide effect, back handling, the audio
 * permission, update snackbars and toasts, and the review and rating flows. JUnit makes a new
 * instance for each test, so every test gets a home activity already created, started and resumed
 * by the field initialisers. The helpers drain the main looper, pop started intents in order,
 * search the view tree for text, and match log lines. Much of the activity's work is posted to the
 * main looper, so checks on logs, dialogs and snackbars come after idle().
 */
package com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.review.ReviewInfo;
import com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import d.g.b.c.a.i.o;

/**
 * The runner supplies the Android framework; because each test has its own instance, the
 * controller and activity below are never shared between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the permission request, the
     * store requests and the update check in those callbacks have already run when a test body
     * begins.
     */
    private final ActivityController<Neno_Soft_HomeActivity> controller =
            Robolectric.buildActivity(Neno_Soft_HomeActivity.class).setup();
    private final Neno_Soft_HomeActivity activity = controller.get();

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock; posted
        // callbacks and library listeners only run here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the drawer's animation to its end, a frame at a time, as drawing the screen would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms advance the fake clock by about 960 ms, taken as enough for a
        // settle to finish.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll is what steps the drawer's settle each frame and fires its slide
            // listener, which the holder test depends on.
            drawer.computeScroll();
        }
    }

    private Intent next() {
        // Pops the oldest started intent not yet taken, or null when there is none; each call
        // consumes one, so tests read intents in the order they were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String startedClass() {
        // Throws a NullPointerException when nothing was started or the intent is implicit with no
        // component; callers use next() for those.
        return next().getComponent().getClassName();
    }

    private boolean logged(String tag, String message) {
        // Both the tag and the whole message must match exactly; note that one tag used by the
        // tests ends in a colon.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /** Finds the views under root that are of the given type, or that show the given text. */
    private static <T extends View> List<T> find(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        // The TextView cast only runs when a text is given, so type must then be TextView or a
        // subclass; with null text any view type matches, as the RatingBar search needs.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first search with the parent tested before its children, so results come
                // in layout order.
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }

    private List<TextView> onScreen(String text) {
        // Draining first lets a posted snackbar attach before the decor tree is searched.
        idle();
        return find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    @Test
    public void opensWithToolbarToggleAndFailedPlayStoreRequests() {
        assertEquals(activity.getString(R.string.label_subtype_generic), activity.mToolbar.getTitle());
        assertNotNull(activity.mToolbar.getNavigationIcon());
        idle();
        // These three log lines show that the review request and the update-info request were both
        // sent during setup and that the review request failed.
        assertTrue(logged("ReviewService", "Play Store app is either not installed or not the official version"));
        assertTrue(logged("AppTranslator:", "Review object Failed"));
        assertTrue(logged("AppUpdateManager", "requestUpdateInfo(" + activity.getPackageName() + ")"));
        // Pausing and resuming runs the resume-time update check again; with no downloaded update
        // it must show no snackbar.
        controller.pause().resume();
        assertTrue(onScreen("An update has just been downloaded.").isEmpty());
    }

    @Test
    public void tilesOpenTheirScreensWithAndWithoutTheAd() {
        int[] tiles = {R.id.general_setting, R.id.themes_setting, R.id.sounds_setting, R.id.fonts_setting};
        Class<?>[] screens = {Neno_Soft_SettingsActivity.class, Neno_Soft_ThemeActivity.class,
                Neno_Soft_SoundSettingsActivity.class, Neno_Soft_FontFamilyActivity.class};
        // Taps 1 and 9 go through the ad; the other taps open the screen directly.
        for (int tap = 0; tap < 9; tap++) {
            // tap % 4 cycles the four tiles, so nine taps hit them twice over and the general tile
            // a third time; for example tap 5 presses the themes tile.
            activity.findViewById(tiles[tap % 4]).performClick();
            // Whether or not an ad sits in between, the next started intent must name the tile's
            // screen.
            assertEquals(screens[tap % 4].getName(), startedClass());
        }
        activity.premiumVersion.performClick();
        assertEquals(Neno_Soft_PremiumActivity.class.getName(), startedClass());
        activity.btnDownload.performClick();
        // The download button starts an implicit intent whose data is the download_app string, so
        // it has no component and is read with next().
        assertEquals(activity.getString(R.string.download_app), next().getDataString());
    }

    @Test
    public void drawerItemsStartTheirIntentsAndCloseTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        int[] items = {R.id.nav_policy, R.id.nav_feedback, R.id.nav_share_app, R.id.nav_rate_app,
                R.id.nav_more_apps, R.id.nav_add_word};
        List<Intent> started = new ArrayList<>();
        for (int item : items) {
            // Opening without animation makes the drawer open at once, so the item's handler sees
            // it open.
            drawer.openDrawer(Gravity.START, false);
            // Routes the item through the navigation view to the activity's selection listener, as
            // a tap would.
            navigation.getMenu().performIdentifierAction(item, 0);
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            // If an item started nothing, null is added here and the matching assert below fails.
            started.add(next());
        }
        assertEquals("https://policy.example/p/other-apps-warm-welcome-to.html", started.get(0).getDataString());
        // Feedback and share go through a chooser, so the real intent is the one held under
        // EXTRA_INTENT.
        assertEquals("message/rfc822", started.get(1).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
        Intent share = started.get(2).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is link_txt, a newline, then the app's store page.
        assertEquals(activity.getString(R.string.link_txt) + "\n" + store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=" + activity.getPackageName(), started.get(3).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Apps", started.get(4).getDataString());
        assertEquals(Neno_Soft_DictionaryActivity.class.getName(), started.get(5).getComponent().getClassName());

        // Clearing the queue first makes the null below prove that the unknown item started
        // nothing.
        shadowOf(activity).clearNextStartedActivities();
        drawer.openDrawer(Gravity.START, false);
        // An id the listener doesn't handle still reports the event as consumed and still closes
        // the drawer.
        assertTrue(activity.onNavigationItemSelected(new RoboMenuItem(12345)));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(next());
    }

    @Test
    public void feedbackNamesTheAppVersionAndTheDevice() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G960F");
        // The lower-case manufacturer shows capitalised as "Samsung", followed by the model.
        activity.sendEmail();
        Intent email = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Keyboard1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n Device :Samsung SM-G960F\n"));
        ShadowBuild.setModel("samsung Galaxy");
        activity.sendEmail();
        email = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // When the model already starts with the manufacturer, the name appears once, giving
        // "Samsung Galaxy" rather than "Samsung samsung Galaxy".
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n Device :Samsung Galaxy\n"));
    }

    @Test
    public void slidingTheDrawerMovesAndShrinksTheHolder() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START);
        settle(drawer);
        // Fully open, the holder is shifted right by the drawer's width, to within half a pixel,
        // and scaled to 0.9 on both axes.
        assertEquals(activity.findViewById(R.id.nav_view).getWidth(), activity.holder.getTranslationX(), 0.5f);
        assertEquals(0.9f, activity.holder.getScaleX(), 0.001f);
        assertEquals(0.9f, activity.holder.getScaleY(), 0.001f);
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back only closes it and shows no dialog.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        activity.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, find(dialog.getWindow().getDecorView(), TextView.class, "Are you sure you want to Exit?").size());
        // Cancel dismisses the exit dialog and leaves the activity running.
        find(dialog.getWindow().getDecorView(), TextView.class, "Cancel").get(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        // Exit dismisses the dialog and finishes the activity.
        find(dialog.getWindow().getDecorView(), TextView.class, "Exit").get(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordAudioIsAskedForAndOnlyAGrantShowsTheToast() {
        // Setup asked for RECORD_AUDIO alone, with request code 1.
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        // A denial, an empty result array and a grant under request code 2 must all show no toast.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, asked, new int[0]);
        activity.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        // Only a grant under request code 1 shows the toast.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions are granted!", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission already granted, a new home screen asks for nothing.
        Activity granted = Robolectric.buildActivity(Neno_Soft_HomeActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void downloadedUpdateShowsTheRestartSnackbar() {
        // The tests show that an install status of 2 brings no snackbar, while 11 brings one.
        activity.onStateUpdate(new InstallState(2));
        assertTrue(onScreen("An update has just been downloaded.").isEmpty());
        activity.onStateUpdate(new InstallState(11));
        assertEquals(1, onScreen("An update has just been downloaded.").size());
        TextView restart = onScreen("RESTART").get(0);
        // The RESTART action is drawn in colorPrimary.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), restart.getCurrentTextColor());
        restart.performClick();
        // Tapping RESTART asks the update manager to complete the update, which it logs.
        assertTrue(logged("AppUpdateManager", "completeUpdate(" + activity.getPackageName() + ")"));
    }

    @Test
    public void downloadedUpdateFoundOnResumeShowsTheSnackbar() {
        controller.pause();
        // The info is set while paused so that the resume-time check reads it.
        activity.inAppUpdateManager.info = new d.g.b.c.a.a.a(11, 1);
        controller.resume();
        assertEquals(1, onScreen("An update has just been downloaded.").size());
    }

    @Test
    public void updateResultsShowTheirToasts() {
        // Request codes 1 and 2 share the same pair of toasts: RESULT_OK reports success and
        // RESULT_CANCELED reports failure.
        for (int requestCode = 1; requestCode <= 2; requestCode++) {
            activity.onActivityResult(requestCode, Activity.RESULT_OK, null);
            assertEquals("App is updated successfully.", ShadowToast.getTextOfLatestToast());
            activity.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            assertEquals("App Update failed\nTry again later.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void reviewInfoStartsTheReviewFlow() {
        // FLAG_IMMUTABLE is required for PendingIntents on newer API levels; the intent itself
        // only needs to travel through the flow unchanged.
        PendingIntent confirmation = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        o<ReviewInfo> source = new o<>();
        source.a.e(new ReviewInfo(confirmation));
        activity.onReviewInfoComplete(source.a);
        Intent flow = next();
        // The review info makes the activity start the review dialog, passing along the
        // confirmation intent, window flags and a result receiver.
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(confirmation, flow.getParcelableExtra("confirmation_intent"));
        assertTrue(flow.hasExtra("window_flags"));
        assertNotNull(flow.getParcelableExtra("result_receiver"));
    }

    @Test
    public void ratingAtTheThresholdOpensTheMarket() {
        activity.ShowRatingDialog();
        assertTrue(activity.ratingDialog.isShowing());
        // Setting five stars fires the bar's change listener, which opens the store's market page
        // and dismisses the rating dialog.
        find(activity.ratingDialog.getWindow().getDecorView(), RatingBar.class, null).get(0).setRating(5);
        assertEquals("market://details?id=" + activity.getPackageName(), next().getDataString());
        assertFalse(activity.ratingDialog.isShowing());
    }
}
