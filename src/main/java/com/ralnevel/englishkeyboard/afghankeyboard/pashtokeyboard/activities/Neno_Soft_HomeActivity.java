/*
 * Runs the keyboard app's home screen. A toolbar drawer slides and shrinks the main content, and
 * tiles open the settings, theme, sound, font and premium screens; banner and full-screen ads are
 * loaded when the screen is created. onCreate builds the in-app update manager and its update-info
 * task, then starts the review request and the flexible update check before wiring the views.
 * onResume and onPause register and unregister this activity with the update manager, so
 * onStateUpdate and the resume check can show a restart snackbar. Drawer items cover policy,
 * feedback email, sharing, rating, more apps and a dictionary screen, and Back either closes the
 * drawer or asks before exiting.
 */
package com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.review.ReviewInfo;
import com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.R;
import keyboard.theme.AdUtils;

import d.g.b.c.a.a.u;
import d.g.b.c.a.e.f_2;
import d.g.b.c.a.g.g_2;
import d.g.b.c.a.i.h_2;
import d.g.b.c.a.i.o;
import d.g.b.c.a.i.s;

import org.apache.commons.lang3.StringUtils;

import java.util.concurrent.Executor;

/**
 * Serves as its own drawer item listener, and it is also the object handed to inAppUpdateManager.e
 * in onResume and to inAppUpdateManager.d in onPause.
 */
public class Neno_Soft_HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, d.g.b.c.a.d.b_2 {

    public static final int DEFAULT_VALUE = 0;
    public Toolbar mToolbar;
    /**
     * Holds the dialog built by ShowRatingDialog, assigned just before it is shown.
     */
    public d.d.a.d_2 ratingDialog;
    /**
     * This is the main content container that onDrawerSlide moves sideways and scales down as the
     * drawer opens.
     */
    public LinearLayout holder;
    public d.g.b.c.a.g.a inAppReviewManager;
    /**
     * Set when the review-info task completes with c() true, and reset to null when it does not.
     */
    private ReviewInfo inAppReviewInfo;
    public d.g.b.c.a.a.b_2 inAppUpdateManager;
    public LinearLayout generalSetting;
    public LinearLayout themesSetting;
    public LinearLayout soundsSetting;
    public LinearLayout fontsSetting;
    public LinearLayout premiumVersion;
    public Button btnDownload;
    /**
     * Created once in onCreate, and both the flexible and the immediate request methods attach
     * their listeners to this same task.
     */
    public d.g.b.c.a.i.e_2<d.g.b.c.a.a.a> inAppUpdateInfoTask;
    /**
     * Counts taps on the general, theme, sound and font tiles together. It starts at 0 and is
     * incremented after the check, so taps 1, 9, 17 and so on (count 0, 8, 16) take the ad path.
     */
    private int displayAdscounter = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neno_soft_activity_home);


        // Lazily creates the shared app update component.
        u updateComponent;
        // Locking on the class keeps two threads from both seeing a_4 as null and building
        // separate instances. Later calls reuse the cached one.
        synchronized (d.g.b.b.a.class) {
            if (d.g.b.b.a.a_4 == null) {
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself when the application context is null.
                d.g.b.c.a.a.g_2 updateModule = new d.g.b.c.a.a.g_2(applicationContext == null ? this
                        : applicationContext);
                d.g.b.b.a.r(updateModule, d.g.b.c.a.a.g_2.class);
                d.g.b.b.a.a_4 = new u(updateModule);
            }
            updateComponent = d.g.b.b.a.a_4;
        }
        // Both fields must be set here, because callForInAppUpdate, onResume and onPause all rely
        // on them.
        inAppUpdateManager = updateComponent.f.a();
        inAppUpdateInfoTask = inAppUpdateManager.b();

        // The review request and the update check start before any view lookup, so their listeners
        // may fire after the views below are wired.
        callForInAppReview();

        callForInAppUpdate();

        initBannerAds();

        AdUtils.loadAppAdFullScreenAd(this);

        setTitle(getString(R.string.label_subtype_generic));

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        holder = findViewById(R.id.holder);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // For example, a 300 px drawer half open (slideOffset 0.5) moves the content 150
                // px and scales it to 0.95. Fully open, it moves 300 px and scales to 0.9.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                holder.setTranslationX(moveFactor);
                float holder_scale_ratio = 1 - (slideOffset / 10);

                holder.setScaleX(holder_scale_ratio);
                holder.setScaleY(holder_scale_ratio);

                // Calling super keeps the toggle's own drawer-indicator animation in step with the
                // slide.
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // Registers the toggle as a drawer listener.
        drawer.addDrawerListener(toggle);
        // A transparent scrim stops the shifted, scaled content from being dimmed while the drawer
        // is open.
        drawer.setScrimColor(Color.TRANSPARENT);
        // Matches the toolbar indicator to the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



        generalSetting = findViewById(R.id.general_setting);
        themesSetting = findViewById(R.id.themes_setting);
        soundsSetting = findViewById(R.id.sounds_setting);
        fontsSetting = findViewById(R.id.fonts_setting);
        premiumVersion = findViewById(R.id.premium_version);
        btnDownload = findViewById(R.id.downloadNow);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A missing viewer app is caught by the inner block and any other failure by
                    // the outer one, so the tap then simply does nothing.
                    Uri uri = Uri.parse(getString(R.string.download_app));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } catch (Exception e) {
                }
            }
        });

        generalSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Neno_Soft_HomeActivity.this, Neno_Soft_SettingsActivity.class);
                // On the ad path, the intent goes to AdUtils.callForAdBeforeNewActivity together
                // with the static interstitial instead of being started here.
                if(displayAdscounter%8==0)
                    AdUtils.callForAdBeforeNewActivity(Neno_Soft_HomeActivity.this, AdUtils.staticInterstitialAd, intent);
                else
                    startActivity(intent);
                displayAdscounter++;
            }
        });
        themesSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Neno_Soft_HomeActivity.this, Neno_Soft_ThemeActivity.class);
                // This tile shares the counter with the other three, so taps on different tiles
                // add up toward the next ad.
                if(displayAdscounter%8==0)
                    AdUtils.callForAdBeforeNewActivity(Neno_Soft_HomeActivity.this, AdUtils.staticInterstitialAd, intent);
                else
                    startActivity(intent);
                displayAdscounter++;
            }
        });
        soundsSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Neno_Soft_HomeActivity.this, Neno_Soft_SoundSettingsActivity.class);
                if(displayAdscounter%8==0)
                    AdUtils.callForAdBeforeNewActivity(Neno_Soft_HomeActivity.this, AdUtils.staticInterstitialAd, intent);
                else
                    startActivity(intent);
                displayAdscounter++;
            }
        });
        fontsSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Neno_Soft_HomeActivity.this, Neno_Soft_FontFamilyActivity.class);
                if(displayAdscounter%8==0)
                    AdUtils.callForAdBeforeNewActivity(Neno_Soft_HomeActivity.this, AdUtils.staticInterstitialAd, intent);
                else
                    startActivity(intent);
                displayAdscounter++;
            }
        });
        premiumVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The premium tile never touches the ad counter, so it neither shows nor delays an
                // ad.
                Intent intent = new Intent(Neno_Soft_HomeActivity.this, Neno_Soft_PremiumActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Matches the item id against each menu entry. Every branch then falls through to closing the
     * drawer, and returning true marks the item as handled.
     */
    @Override public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.nav_policy) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/p/other-apps-warm-welcome-to.html"));
            startActivity(browserIntent);
        }
        else if (id == R.id.nav_feedback) {
            sendEmail();
        }
        else if (id == R.id.nav_share_app) {
            final String appPackageName = getPackageName();
            // The store link is built from this package's own name, so it always points at the
            // running app's listing.
            String link = "https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            String shareMessage = getString(R.string.link_txt) + "\n" + link;
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The chooser is titled with the app name so the user can pick any app that accepts
            // plain text.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));
        }
        else if (id == R.id.nav_rate_app) {
            try {
                // The market scheme targets an installed store app. With no handler, the exception
                // is swallowed and nothing happens.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            } catch (Exception e) {
            }
        }
        else if (id == R.id.nav_more_apps) {
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            } catch (Exception e) {
            }
        }
        else if (id == R.id.nav_add_word) {
            try {
                // Any exception while starting the dictionary screen is swallowed.
                Intent myIntent = new Intent(Neno_Soft_HomeActivity.this, Neno_Soft_DictionaryActivity.class);
                startActivity(myIntent);
            } catch (Exception e) {
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the Back press, so the exit dialog appears only when it is closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
        else {
            d.e.a.a.d_2 builder = new d.e.a.a.d_2(this);
            builder.g = "Exit?";
            builder.i = "Are you sure you want to Exit?";
            builder.k = new d.e.a.a.e_2() {
                @Override
                public void OnClick(View v, Dialog mDialog) {
                    mDialog.dismiss();
                }
            };
            builder.e = "Exit";
            builder.j = new d.e.a.a.f_2() {
                public void OnClick(View v, Dialog mDialog) {
                    mDialog.dismiss();
                    // finish ends this screen, and finishAffinity also finishes the activities
                    // below it in the same task that share its affinity.
                    finish();
                    finishAffinity();
                }
            };
            builder.f = "Cancel";
            builder.k = new d.e.a.a.e_2() {
                @Override
                public void OnClick(View v, Dialog mDialog) {
                    mDialog.dismiss();
                }
            };
            // Shows the shared dialog fragment unless it is already added.
            d.e.a.a dialogFragment = d.e.a.a.p0;
            // The fragment is read from a static field, so each Back press reuses it. The builder
            // is replaced even when the fragment is already showing, and only the show call is
            // skipped then.
            dialogFragment.q0 = builder;
            if (!dialogFragment.isAdded()) {
                // The cast requires builder.u to be an AppCompatActivity, which holds while the
                // builder is built with this activity.
                FragmentManager fragmentManager = ((AppCompatActivity) builder.u).getSupportFragmentManager();
                dialogFragment.show(fragmentManager, d.e.a.a.o0);
            }
        }
    }

    private void initBannerAds() {
        LinearLayout myAdLayout = findViewById(R.id.bannerContainer);
        // AdUtils fills the banner container given here.
        AdUtils.loadAppAdMobBanner(this, myAdLayout);
    }

    public void sendEmail() {
        // Screen size, app version and device name are gathered into the feedback body so reports
        // arrive with device details.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        PackageManager pm = getApplicationContext().getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String version = pInfo.versionName;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks the chooser for apps that handle mail messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{getResources().getString(R.string.txt_email)});
        // The version name follows the app name directly, with no space between them.
        intent.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name) + version);
        intent.putExtra(Intent.EXTRA_TEXT,
                "\n Device :" + getDeviceName()
                        + "\n System Version:" + Build.VERSION.SDK_INT
                        + "\n Display Height  :" + height
                        + "px\n Display Width  :" + width
                        + "px\n\nHave a problem? Please share it with us and we will do our best to solve it!\n" + "");
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive. Manufacturer "acme" with model "acme X1" gives "Acme
        // X1", while manufacturer "acme" with model "X100" gives "Acme X100".
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

    private void checkForPermissions() {
        // The request is made only while RECORD_AUDIO is not granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only a grant shows a toast. A denial, or an empty result from a cancelled request,
            // is silent.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permissions are granted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runtime permission requests exist only from Android 6.0 (API 23) on, so older versions
        // skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkForPermissions();
        }
    }


    @Override
    public void onStateUpdate(InstallState state) {
        // Only state code 11 shows the snackbar, the same value onUpdateDownloadedLaunchInstall
        // checks on resume.
        if (state.c() == 11) {
            popupSnackbarForCompleteUpdate();
        }
    }

    private void callForInAppReview() {
        // The wrapper activity component named here is the one the review flow starts in
        // onReviewInfoComplete.
        d.g.b.b.a.q(getPackageManager(), new ComponentName(getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

        // Falls back to the activity when the application context is null.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        d.g.b.c.a.g.d_2 reviewManager = new d.g.b.c.a.g.d_2(new d.g.b.c.a.g.i(context));
        inAppReviewManager = reviewManager;
        // Requests the review info from the Play Store service.
        d.g.b.c.a.g.i reviewService = reviewManager.a;
        f_2 logger = d.g.b.c.a.g.i.a;
        logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.c});
        s reviewInfoTask;
        // In both branches reviewInfoTask is an s task. When reviewService.b is null, the error is
        // logged and a task built from a new d.g.b.c.a.g.f_2 is used instead.
        if (reviewService.b == null) {
            logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
            reviewInfoTask = d.g.b.b.a.b(new d.g.b.c.a.g.f_2());
        } else {
            o reviewInfoSource = new o<>();
            reviewService.b.a(new g_2(reviewService, reviewInfoSource, reviewInfoSource));
            reviewInfoTask = reviewInfoSource.a;
        }
        // The listener runs on executor f_2.a and receives the task itself, not its result.
        d.g.b.c.a.i.a reviewInfoListener = this::onReviewInfoComplete;
        Executor executor = d.g.b.c.a.i.f_2.a;
        reviewInfoTask.b.a(new h_2<>(executor, reviewInfoListener));
        reviewInfoTask.f();
    }

    public void onReviewInfoComplete(d.g.b.c.a.i.e_2 reviewInfoTask) {
        // The result is cast to ReviewInfo only when c() is true, and its a() value becomes the
        // wrapper's confirmation intent.
        if (reviewInfoTask.c()) {
            ReviewInfo reviewInfo = inAppReviewInfo = (ReviewInfo) reviewInfoTask.b();



            d.g.b.c.a.g.d_2 reviewManager = (d.g.b.c.a.g.d_2) inAppReviewManager;
            // Launches the review flow through the Play Core dialog activity.
            Intent intent = new Intent(this,
                    PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());


            // The current system UI visibility flags are passed along to the wrapper activity as
            // window_flags.
            int windowFlags =
                    getWindow().getDecorView().getWindowSystemUiVisibility();
            intent.putExtra("window_flags", windowFlags);


            o reviewFlowSource = new o<>();
            // The result receiver carries reviewFlowSource, whose task is listened to below once
            // the wrapper activity has been started.
            intent.putExtra("result_receiver",
                    new d.g.b.c.a.g.c_2(reviewManager.b, reviewFlowSource));
            startActivity(intent);
            s reviewFlowTask = reviewFlowSource.a;
            d.g.b.c.a.i.a reviewFlowListener = flowTask -> logReviewFlowResult(flowTask);
            Executor executor = d.g.b.c.a.i.f_2.a;
            reviewFlowTask.b.a(new h_2<>(executor, reviewFlowListener));
            reviewFlowTask.f();
        } else {
            Log.d("AppTranslator:", "Review object Failed");
            inAppReviewInfo = null;
        }
    }

    /**
     * The outcome is only logged, and nothing else in this class reads it.
     */
    private static void logReviewFlowResult(d.g.b.c.a.i.e_2 reviewFlowTask) {
        if (reviewFlowTask.c()) {
            Log.d("AppTranslator:", "Review Task Done");
        } else {
            Log.d("AppTranslator:", "Review Task Failed");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume, as onPause unregisters it.
        inAppUpdateManager.e(this);
        // Unlike onCreate, this asks the manager for a fresh update-info task on every resume, so
        // the download state is checked again after returning to the screen.
        d.g.b.c.a.i.c_2<d.g.b.c.a.a.a> downloadedListener = this::onUpdateDownloadedLaunchInstall;
        s<d.g.b.c.a.a.a> updateInfoTask = (s) inAppUpdateManager.b();
        updateInfoTask.a(d.g.b.c.a.i.f_2.a, downloadedListener);
    }

    private void onUpdateDownloadedLaunchInstall(d.g.b.c.a.a.a appUpdateInfo) {
        // The same value 11 that onStateUpdate checks, so a download that finished while paused
        // still gets the snackbar.
        if (appUpdateInfo.l() == 11) {
            popupSnackbarForCompleteUpdate();
        }
    }

    private void callForInAppUpdate() {
        requestFlexibleAppUpdate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 are the request codes passed to inAppUpdateManager.c by
        // onImmediateUpdateInfo and onFlexibleUpdateInfo. Any other request code, or any result
        // other than OK or cancelled, is ignored.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT)
                            .show();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "App Update failed\nTry again later.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT)
                            .show();
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "App Update failed\nTry again later.",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }
    }

    @Override
    public void onPause() {
        // This undoes the e(this) registration from onResume before super.onPause runs.
        inAppUpdateManager.d(this);
        super.onPause();
    }

    private void requestFlexibleAppUpdate() {
        d.g.b.c.a.i.c_2<d.g.b.c.a.a.a> updateTaskListener = this::onFlexibleUpdateInfo;
        // The cast to s exposes the two-argument a method that attaches a listener running on
        // executor f_2.a.
        s<d.g.b.c.a.a.a> updateInfoTask = (s<d.g.b.c.a.a.a>) inAppUpdateInfoTask;
        updateInfoTask.a(d.g.b.c.a.i.f_2.a, updateTaskListener);
    }

    /**
     * This differs from onImmediateUpdateInfo only in the update type that the guard checks and
     * the second argument passes (0 here, 1 there) and the request code (2 here, 1 there).
     */
    private void onFlexibleUpdateInfo(d.g.b.c.a.a.a appUpdateInfo) {
        // Both checks must pass; when either fails, no update flow is started and nothing is
        // logged.
        if (appUpdateInfo.o() == 2 &&
                appUpdateInfo.j(d.g.b.c.a.a.c_2.c(0))
                        != null) {
            try {
                // Request code 2 sends the flow's result to case 2 of onActivityResult.
                inAppUpdateManager.c(appUpdateInfo,
                        0, this,
                        2);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestImmediateAppUpdate() {
        d.g.b.c.a.i.c_2<d.g.b.c.a.a.a> updateTaskListener = this::onImmediateUpdateInfo;
        s<d.g.b.c.a.a.a> updateInfoTask = (s<d.g.b.c.a.a.a>) inAppUpdateInfoTask;
        updateInfoTask.a(d.g.b.c.a.i.f_2.a, updateTaskListener);
    }

    private void onImmediateUpdateInfo(d.g.b.c.a.a.a appUpdateInfo) {
        if (appUpdateInfo.o() == 2 &&
                appUpdateInfo.j(d.g.b.c.a.a.c_2.c(1))
                        != null) {
            try {
                // Request code 1 sends the flow's result to case 1 of onActivityResult.
                inAppUpdateManager.c(appUpdateInfo,
                        1,
                        this,
                        1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private void popupSnackbarForCompleteUpdate() {
        // The search starts from the update progress bar view. If it is not found, the loop makes
        // a single pass and the exception below is thrown.
        View contentView = findViewById(R.id.updateProgressBar);
        // Walks up from the view to find a parent the snackbar can attach to.
        ViewGroup parentGroup = null;
        // Stops at the first CoordinatorLayout or at the window content frame. Any other
        // FrameLayout met on the way up overwrites parentGroup, so the highest such frame is used
        // if neither stop is found.
        do {
            if (contentView instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) contentView;
                break;
            }
            if (contentView instanceof FrameLayout) {
                if (contentView.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) contentView;
                    break;
                }
                parentGroup = (ViewGroup) contentView;
            }
            if (contentView != null) {
                ViewParent parent = contentView.getParent();
                if (parent instanceof View) {
                    contentView = (View) parent;
                } else {
                    contentView = null;
                }
            }
        } while (contentView != null);
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        // The indefinite duration keeps the message up until it is dismissed or the action is
        // tapped.
        Snackbar snackbar = Snackbar.make(parentGroup, "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        View.OnClickListener restartListener = this::onRestartClicked;
        snackbar.setAction("RESTART", restartListener);
        int snackbarActionTextColor = getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(snackbarActionTextColor);
        // Queues the snackbar with the snackbar manager.
        snackbar.show();
    }

    private void onRestartClicked(View view) {
        // The RESTART action calls only inAppUpdateManager.a().
        inAppUpdateManager.a();
    }

    public void ShowRatingDialog() {
        d.d.a.d_2.a.b_2 listener = new d.d.a.d_2.a.b_2() {
            @Override
            public void onRatingSelected(float rating, boolean thanksShown) {
                // Any rating the user selects opens the store listing, and a missing store app is
                // ignored.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                } catch (Exception e) {
                }
            }
        };
        d.d.a.d_2.a.a_2 submitListener = new d.d.a.d_2.a.a_2() {
            @Override
            public void onFormSubmitted(String feedback) {
            }
        };
        d.d.a.d_2.a builder = new d.d.a.d_2.a(this);
        builder.p = 5;
        builder.b = ("How was your experience while using our keyboard?");
        builder.j = R.color.black;
        builder.c = ("Remind me later");
        builder.d_4 = ("No thanks");
        builder.k = R.color.colorPrimary;
        builder.n = (submitListener);
        builder.o = (listener);
        // The dialog is kept in ratingDialog before it is shown, so the activity holds a reference
        // to it afterward.
        ratingDialog = new d.d.a.d_2(this, builder);
        ratingDialog.show();
    }

}
