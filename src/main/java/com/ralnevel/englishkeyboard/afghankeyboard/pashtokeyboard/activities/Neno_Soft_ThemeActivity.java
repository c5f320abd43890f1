/*
 * Lets the user pick a keyboard theme from a two-column grid of preview images or from a cropped
 * gallery photo, and saves the choice through KeyboardPreferences. onCreate inflates the layout,
 * loads the banner, sets up the toolbar and the grid, and shows a network notice when offline. A
 * grid tap reaches clickedFunction through ThemeClickListener, which shows a progress HUD and, one
 * second later on a Handler, writes a theme key, a theme string and a text color, then shows a
 * toast. The gallery button opens an image picker, and onActivityResult passes the picked image to
 * a crop screen and stores the cropped image's URI as a custom theme. The hud field is shared by
 * the show methods, the delayed runnables and onDestroy.
 */
package com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import ext.crop.image.options.CropOptions;
import ext.crop.image.options.CropResult;
import ext.dialog.theme.keyboard.KeyboardThemeDialog;
import ext.hud.progress.ProgressHud;
import keyboard.NetworkUtils;
import keyboard.theme.AdUtils;
import keyboard.theme.KeyboardPreferences;
import keyboard.theme.ThemeAdapter;
import keyboard.theme.ThemeClickListener;
import ui.toast.StyledToast.ToastBuilder;

public class Neno_Soft_ThemeActivity extends AppCompatActivity {

    public final static String THEME_KEY = "keyboard_theme_key";
    private static final int SELECTED_IMAGE = 1;
    /**
     * Request code for the gallery picker; onActivityResult compares against it to send the picked
     * image on to the crop step, and its value 1 differs from the crop screen's code 203, so the
     * two results never match the same branch.
     */
    private static final int IMAGE_PICK = 1;
    /**
     * Created in onCreate, so every path that writes a theme (grid taps, the crop result) depends
     * on onCreate having run first.
     */
    public KeyboardPreferences prefs;
    /**
     * Thirty-five previews in a fixed order: ten ic_white, ten ic_black, ten ic_color, then five
     * ic_photos drawables. clickedFunction has one case per entry, 0 to 34, so adding, removing or
     * reordering entries here needs the matching case changed there as well.
     */
    public int[] arrayOfImages = {
            R.drawable.ic_white_1,
            R.drawable.ic_white_2,
            R.drawable.ic_white_3,
            R.drawable.ic_white_4,
            R.drawable.ic_white_5,
            R.drawable.ic_white_6,
            R.drawable.ic_white_7,
            R.drawable.ic_white_8,
            R.drawable.ic_white_9,
            R.drawable.ic_white_10,
            R.drawable.ic_black_1,
            R.drawable.ic_black_2,
            R.drawable.ic_black_3,
            R.drawable.ic_black_4,
            R.drawable.ic_black_5,
            R.drawable.ic_black_6,
            R.drawable.ic_black_7,
            R.drawable.ic_black_8,
            R.drawable.ic_black_9,
            R.drawable.ic_black_10,
            R.drawable.ic_color_1,
            R.drawable.ic_color_2,
            R.drawable.ic_color_3,
            R.drawable.ic_color_4,
            R.drawable.ic_color_5,
            R.drawable.ic_color_6,
            R.drawable.ic_color_7,
            R.drawable.ic_color_8,
            R.drawable.ic_color_9,
            R.drawable.ic_color_10,
            R.drawable.ic_photos_1,
            R.drawable.ic_photos_2,
            R.drawable.ic_photos_3,
            R.drawable.ic_photos_4,
            R.drawable.ic_photos_5,
    };
    /**
     * Assigned in onCreate; it only gets its layout manager and adapter inside the length check
     * there.
     */
    public RecyclerView recyclerView;
    public FloatingActionButton mGalleryButton;
    public Toolbar mToolbar;
    public KeyboardThemeDialog ThemeDialog;
    /**
     * Hidden when a network is available; when offline it is made visible after the "Network
     * Unavailable" HUD is dismissed.
     */
    public TextView txt_show_more;
    /**
     * Holds the most recently shown HUD. Every show method overwrites it, and each delayed
     * runnable dismisses whichever HUD the field holds when the runnable runs. onDestroy dismisses
     * it too, so its window does not outlive the screen; a later dismiss then does nothing.
     */
    private ProgressHud hud;

    /**
     * Turns a grid position into a saved theme. For positions 0 to 34 the case shows the "Applying
     * Theme" HUD, then posts a runnable to the handler of the thread that made the tap, the UI
     * thread, which after 1000 ms stores a theme key equal to the position, a theme string and the
     * text color "white", shows the toast and dismisses the HUD. Example: position 10 stores key
     * 10 and "#1C1F28". Any other position skips the HUD, the delay and the toast and saves its
     * values at once.
     */
    private void clickedFunction(int position) {
        switch (position) {
            case 0: {
                showProgressBar();
                // A no-argument Handler binds to the calling thread's looper, so the runnable runs
                // on the UI thread and may show a toast and dismiss the HUD directly.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(0);
                        prefs.setTheme("#eaeaea");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            }
            // Cases 1 through 6 all store the same theme string "#F2F2F2"; only the theme key
            // tells these six choices apart.
            case 1:
                showProgressBar();
                final Handler theme_handler1 = new Handler();
                theme_handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(1);
                        prefs.setTheme("#F2F2F2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);
                break;
            case 2:
                showProgressBar();
                final Handler theme_handler2 = new Handler();
                theme_handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(2);
                        prefs.setTheme("#F2F2F2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 3:
                showProgressBar();
                final Handler theme_handler3 = new Handler();
                theme_handler3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(3);
                        prefs.setTheme("#F2F2F2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;

            case 4:
                showProgressBar();
                final Handler theme_handler4 = new Handler();
                theme_handler4.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(4);
                        prefs.setTheme("#F2F2F2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 5:
                showProgressBar();
                final Handler theme_handler5 = new Handler();
                theme_handler5.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(5);
                        prefs.setTheme("#F2F2F2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 6:
                showProgressBar();
                final Handler theme_handler6 = new Handler();
                theme_handler6.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(6);
                        prefs.setTheme("#F2F2F2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            // Cases 7, 8 and 9 each store their own theme string, unlike the shared value used by
            // cases 1 to 6.
            case 7:
                showProgressBar();
                final Handler theme_handler7 = new Handler();
                theme_handler7.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(7);
                        prefs.setTheme("#F3E5F5");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 8:
                showProgressBar();
                final Handler theme_handler8 = new Handler();
                theme_handler8.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(8);
                        prefs.setTheme("#F8D9D2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 9:
                showProgressBar();
                final Handler theme_handler9 = new Handler();
                theme_handler9.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(9);
                        prefs.setTheme("#E0F7FA");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            // Positions 10 to 19 line up with the ten ic_black previews in arrayOfImages, and each
            // one still saves the text color "white".
            case 10:
                showProgressBar();
                final Handler theme_handler10 = new Handler();
                theme_handler10.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(10);
                        prefs.setTheme("#1C1F28");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 11:
                showProgressBar();
                final Handler theme_handler11 = new Handler();
                theme_handler11.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(11);
                        prefs.setTheme("#E8E8E8");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            // Cases 12, 13, 14, 16, 17, 18 and 19 all store "#191919", so as with cases 1 to 6,
            // the key is the only value that separates them.
            case 12:
                showProgressBar();
                final Handler theme_handler12 = new Handler();
                theme_handler12.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(12);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 13:
                showProgressBar();
                final Handler theme_handler13 = new Handler();
                theme_handler13.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(13);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 14:
                showProgressBar();
                final Handler theme_handler14 = new Handler();
                theme_handler14.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(14);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);
                break;
            // These are the same three values the default branch writes, so an out-of-range
            // position leaves prefs just as a tap on position 15 does, only without the HUD, the
            // delay or the toast.
            case 15:
                showProgressBar();
                final Handler theme_handler15 = new Handler();
                theme_handler15.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(15);
                        prefs.setTheme("#292E34");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 16:
                showProgressBar();
                final Handler theme_handler16 = new Handler();
                theme_handler16.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(16);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 17:
                showProgressBar();
                final Handler theme_handler17 = new Handler();
                theme_handler17.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(17);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 18:
                showProgressBar();
                final Handler theme_handler18 = new Handler();
                theme_handler18.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(18);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 19:
                showProgressBar();
                final Handler theme_handler19 = new Handler();
                theme_handler19.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(19);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            // Positions 20 to 29 line up with the ten ic_color previews, and each case stores a
            // different theme string.
            case 20:
                showProgressBar();
                final Handler theme_handler20 = new Handler();
                theme_handler20.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(20);
                        prefs.setTheme("#E8ABF6");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 21:
                showProgressBar();
                final Handler theme_handler21 = new Handler();
                theme_handler21.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(21);
                        prefs.setTheme("#C91E87");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 22:
                showProgressBar();
                final Handler theme_handler22 = new Handler();
                theme_handler22.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(22);
                        prefs.setTheme("#5F1307");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 23:
                showProgressBar();
                final Handler theme_handler23 = new Handler();
                theme_handler23.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(23);
                        prefs.setTheme("#912A8C");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);


                break;
            case 24:
                showProgressBar();
                final Handler theme_handler24 = new Handler();
                theme_handler24.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(24);
                        prefs.setTheme("#2F0692");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 25:
                showProgressBar();
                final Handler theme_handler25 = new Handler();
                theme_handler25.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(25);
                        prefs.setTheme("#D82929");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 26:
                showProgressBar();
                final Handler theme_handler26 = new Handler();
                theme_handler26.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(26);
                        prefs.setTheme("#EE236C");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);


                break;
            case 27:
                showProgressBar();
                final Handler theme_handler27 = new Handler();
                theme_handler27.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(27);
                        prefs.setTheme("#1E9733");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 28:
                showProgressBar();
                final Handler theme_handler28 = new Handler();
                theme_handler28.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(28);
                        prefs.setTheme("#FBA82C");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 29:
                showProgressBar();
                final Handler theme_handler29 = new Handler();
                theme_handler29.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(29);
                        prefs.setTheme("#F28192");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);


                break;
            // Positions 30 to 34 line up with the ic_photos previews, but here the theme string is
            // a name, "ic_photos_theme_1" to "ic_photos_theme_5", rather than a "#" hex string, so
            // code that reads the theme has to handle both forms.
            case 30:
                showProgressBar();
                final Handler theme_handler30 = new Handler();
                theme_handler30.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(30);
                        prefs.setTheme("ic_photos_theme_1");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 31:
                showProgressBar();
                final Handler theme_handler31 = new Handler();
                theme_handler31.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(31);
                        prefs.setTheme("ic_photos_theme_2");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 32:
                showProgressBar();
                final Handler theme_handler32 = new Handler();
                theme_handler32.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(32);
                        prefs.setTheme("ic_photos_theme_3");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 33:
                showProgressBar();
                final Handler theme_handler33 = new Handler();
                theme_handler33.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(33);
                        prefs.setTheme("ic_photos_theme_4");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            case 34:
                showProgressBar();
                final Handler theme_handler34 = new Handler();
                theme_handler34.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefs.setThemeKey(34);
                        prefs.setTheme("ic_photos_theme_5");
                        prefs.setTextColor("white");
                        showToast();
                        hud.dismiss();
                    }
                }, 1000);

                break;
            // Reached for any position outside 0 to 34. It writes key 15 and "#292E34"
            // synchronously, with no HUD to dismiss and no toast.
            default:
                prefs.setThemeKey(15);
                prefs.setTheme("#292E34");
                prefs.setTextColor("white");
                break;
        }
    }

    /**
     * Needs setContentView to have run, because bannerContainer is looked up in the inflated
     * layout; onCreate calls it right after inflating.
     */
    private void initBannerAds() {
        LinearLayout adContainer = findViewById(R.id.bannerContainer);
        AdUtils.loadAppAdMobBanner(Neno_Soft_ThemeActivity.this, adContainer);
    }

    /**
     * Handles two steps in turn. A successful pick (IMAGE_PICK) starts the crop screen with the
     * chosen image, and a successful crop (203) saves the result as a custom theme. A result whose
     * resultCode is not RESULT_OK, for example a cancelled pick, fails both checks and changes
     * nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_PICK && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // The options fix the crop frame's shape, show guidelines and allow auto zoom, and
            // validate() is called only after every field has been set.
            CropOptions cropOptions = new CropOptions();
            cropOptions.guidelines = CropImageView.Guidelines.ON;
            // The crop is locked to 12:9 (4:3).
            cropOptions.aspectRatioX = 12;
            cropOptions.aspectRatioY = 9;
            cropOptions.fixAspectRatio = true;
            cropOptions.autoZoomEnabled = true;
            cropOptions.validate();
            Intent intent = new Intent();
            intent.setClass(Neno_Soft_ThemeActivity.this, CropImageActivity.class);
            // The source URI and the options go into a nested bundle stored under
            // "CROP_IMAGE_EXTRA_BUNDLE"; these key strings must match the ones the crop screen
            // reads, and the result comes back under "CROP_IMAGE_EXTRA_RESULT".
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // 203 is the request code of the crop screen
            startActivityForResult(intent, 203);
        }

        // This is a separate check rather than an else. Because the request codes differ (1 and
        // 203), at most one of the two branches runs for any single result.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            CropResult cropResult = data != null ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            final Uri resultUri = cropResult.uri;
            // Unlike a grid tap, this path saves at once with no HUD or delay. Key 35 is one past
            // the last grid key, 34, so the key alone separates a cropped photo from every preset,
            // and the theme string holds the cropped image's URI instead of a color or a name.
            prefs.isCustomTheme(true);
            prefs.setTheme(resultUri.toString());
            prefs.setThemeKey(35);
            showToast();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order of steps matters here. The layout must be inflated before initBannerAds and the
     * findViewById calls, prefs must exist before any tap can reach clickedFunction, and
     * setSupportActionBar must come before getSupportActionBar, which returns null until a toolbar
     * has been set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neno_soft_activity_theme);
        initBannerAds();
        prefs = new KeyboardPreferences(Neno_Soft_ThemeActivity.this);
        setTitle("Themes");
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mGalleryButton = findViewById(R.id.button_Gallery);
        txt_show_more = findViewById(R.id.txt_show_more);

        // When online, the notice is hidden straight away. When offline, the cancellable "Network
        // Unavailable" HUD is shown, and one second later the runnable dismisses whatever HUD the
        // field holds and shows txt_show_more.
        if (NetworkUtils.isNetworkAvailable(this)) {
            txt_show_more.setVisibility(View.GONE);
        } else {
            showProgressBarWifi();
            final Handler wifi_handler = new Handler();
            wifi_handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hud.dismiss();
                    txt_show_more.setVisibility(View.VISIBLE);
                }
            }, 1000);

        }
        recyclerView = findViewById(R.id.recyclerView);
        // Two spans per row: a view type that takes the full span count fills a whole row, and a
        // one-span item shares its row with its neighbour.
        GridLayoutManager layoutManager = new GridLayoutManager(Neno_Soft_ThemeActivity.this, 2);
        // The listener runs clickedFunction first and then clears the custom flag at once, so
        // isCustomTheme(false) is saved about a second before the delayed runnable writes the new
        // key and theme string.
        final ThemeAdapter adapter = new ThemeAdapter(Neno_Soft_ThemeActivity.this, arrayOfImages, new ThemeClickListener() {
            @Override
            public void onThemeClicked(int position) {
                clickedFunction(position);
                prefs.isCustomTheme(false);
            }
        });
        if (arrayOfImages.length > 0) {
            // Sizes each cell by the adapter's view type: type 0 spans all columns (2), and type 1
            // takes a single column, so type-1 previews sit two to a row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    switch (viewType) {
                        case 0:
                            return layoutManager.getSpanCount();

                        case 1:
                            return 1;
                    }
                    return -1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // If the storage permission is not yet granted, this tap only asks for it (request code
        // 101) and opens nothing. The picker opens on a tap made while the permission is already
        // granted.
        mGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(Neno_Soft_ThemeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Neno_Soft_ThemeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), IMAGE_PICK);
                }
            }
        });


    }

    /**
     * The null check covers a screen that is closed before any HUD was shown, for example one
     * opened while online and left without a tap. The dismiss runs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (hud != null) {
            hud.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The up arrow enabled in onCreate comes in as android.R.id.home and is handled as a back
     * press. Every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Not cancellable, so the HUD stays on screen until the runnable posted by the same
     * clickedFunction case dismisses it about a second later. That also blocks further taps on the
     * grid while a theme is being applied.
     */
    public void showProgressBar() {
        ProgressHud pgd = new ProgressHud(this);
        pgd.setStyle(1);
        pgd.setLabel("Applying Theme");
        pgd.setCancellable(false);
        pgd.animationSpeed = 2;
        pgd.color = getResources().getColor(R.color.toast_color);
        pgd.setDimAmount(0.5f);
        pgd.show();
        hud = pgd;
    }

    /**
     * Built the same way as the "Applying Theme" HUD but with the label "Please wait", and it also
     * replaces the hud field, so a delayed runnable that fires afterwards would dismiss this one
     * instead.
     */
    public void showAdProgressBar() {
        ProgressHud pgd = new ProgressHud(this);
        pgd.setStyle(1);
        pgd.setLabel("Please wait");
        pgd.setCancellable(false);
        pgd.animationSpeed = 2;
        pgd.color = getResources().getColor(R.color.toast_color);
        pgd.setDimAmount(0.5f);
        pgd.show();
        hud = pgd;
    }

    /**
     * The only cancellable variant, so the user can close the network notice before the one-second
     * runnable in onCreate dismisses it and shows txt_show_more.
     */
    public void showProgressBarWifi() {
        ProgressHud pgd = new ProgressHud(this);
        pgd.setStyle(1);
        pgd.setLabel("Network Unavailable");
        pgd.setCancellable(true);
        pgd.animationSpeed = 2;
        pgd.color = getResources().getColor(R.color.toast_color);
        pgd.setDimAmount(0.5f);
        pgd.show();
        hud = pgd;
    }

    /**
     * Uses the application context and shows white text on the toast_color background with the
     * themes-dialog string. It runs after each delayed grid save and after a crop result is saved,
     * but not in the default branch.
     */
    public void showToast() {
        ToastBuilder toastBuilder = new ToastBuilder(getApplicationContext());
        toastBuilder.text = getString(R.string.txt_themes_dialog_toast);
        toastBuilder.textColor = Color.WHITE;
        toastBuilder.backgroundColor = getResources().getColor(R.color.toast_color);
        toastBuilder.show();
    }


}
