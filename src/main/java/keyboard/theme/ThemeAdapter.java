/*
 * Feeds a RecyclerView grid of theme images with ad cells mixed in. getItemCount and
 * getItemViewType fix which position holds what. onCreateViewHolder inflates either a theme cell
 * or an ad cell and starts the ad load there. onBindViewHolder maps a content position back to an
 * index in arrayItems, loads that image into the cell's ImageView and wires the click. The
 * callback receives the arrayItems index, not the adapter position.
 */
package keyboard.theme;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.R;

import d.c.a.i;
import d.c.a.m.m;
import d.c.a.m.w.c.l;
import d.c.a.m.w.c.q;
import d.c.a.s.j;
import keyboard.NetworkUtils;

import java.util.Objects;
import java.util.UUID;

/**
 * Puts one ad row before every 12 themes. Adapter positions 0, 13, 26 and so on are ads; the
 * others map to theme resource ids in arrayItems. Online or offline is read once, when the grid
 * is built, so the item count never changes without a notify.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {

    private final ThemeClickListener callback;
    private final int[] arrayItems;
    private final Context mContext;
    private final boolean online;

    private final int AD_TYPE = 0;
    private final int CONTENT_TYPE = 1;

    public ThemeAdapter(Context context, int[] arrayItems, ThemeClickListener callback) {
        this.mContext = context;
        this.arrayItems = arrayItems;
        this.callback = callback;
        this.online = NetworkUtils.isNetworkAvailable(context);
    }

    @Override
    public int getItemCount() {

        /* return if there was no network connection when the grid was built */
        if (!online) {
            // Offline the grid has five positions whatever arrayItems holds. Position 0 is still
            // an ad type and positions 1 to 4 show arrayItems 0 to 3, so the array needs at least
            // four entries.
            return 5;
        }

        /* if there is network connection, add 1 extra space for the ad
        for every 12 theme views + 1
        */
        int additionalContent = 1 + arrayItems.length / 12;
        return arrayItems.length + additionalContent;
    }

    @Override
    public int getItemViewType(int position) {
        // 13 is one ad plus the 12 themes after it. This test must agree with the one in
        // onBindViewHolder and the divisor of 12 in getItemCount.
        if (position % 13 == 0) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    @Override public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (position % 13 == 0) {
            // Ad cells are filled when created in onCreateViewHolder, so binding leaves them
            // alone.
            return;
        }

        // Subtracts the ads at or before this position. Example: position 14 has ads 0 and 13
        // before it, so 14 - (1 + 1) = 12, the thirteenth theme.
        final int adjustedPosition = position - (position / 13 + 1);

        final int sliderItem = arrayItems[adjustedPosition];

        /* load the theme image resource */
        i requestManager = d.c.a.b_2.d(mContext);
        d.c.a.h_2 requestBuilder = new d.c.a.h_2<>(requestManager.f, requestManager, Drawable.class, requestManager.g);
        d.c.a.h_2 loadBuilder = requestBuilder.v(sliderItem);
        Context builderContext = requestBuilder.E;

        /* app version signature, cached per package name */
        String packageName = builderContext.getPackageName();
        m versionSignature = d.c.a.r.b_2.a.get(packageName);
        // On a cache miss the key comes from the app's versionCode. If package info can't be read,
        // a random UUID is used instead, and that one value keys the images for as long as the map
        // keeps it.
        if (versionSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        new StringBuilder().append("Cannot resolve info for").append(builderContext.getPackageName()).toString(), e);
                packageInfo = null;
            }
            String versionKey = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            d.c.a.r.d_2 newSignature = new d.c.a.r.d_2(versionKey);
            // putIfAbsent keeps whichever signature was stored first if another bind stored one
            // meanwhile. The new one is used only when it returns null.
            versionSignature = d.c.a.r.b_2.a.putIfAbsent(packageName, newSignature);
            if (versionSignature == null) {
                versionSignature = newSignature;
            }
        }

        /* combine the version signature with the night mode bits */
        int nightMode = builderContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Day and night images get different signatures.
        d.c.a.r.a resourceSignature = new d.c.a.r.a(nightMode, versionSignature);
        d.c.a.h_2 signedBuilder = loadBuilder.a((d.c.a.q.f_2) new d.c.a.q.f_2().k(resourceSignature));
        ImageView icon = viewHolder.icon;
        j.a();
        // Throws a NullPointerException with this message when the cell layout has no
        // recycler_view_image view, since findViewById then left icon null.
        Objects.requireNonNull(icon, "Argument must not be null");

        /* pick the transformation matching the image view's scale type */
        d.c.a.q.a options;
        // The scale-type switch runs only when the TRANSFORMATION check returns false, the r flag
        // is set and the view has a scale type. Otherwise signedBuilder goes on unchanged. The
        // crop, inside and fit cases each start from signedBuilder.clone(), and FIT_XY takes the
        // same pair as CENTER_INSIDE.
        if (!d.c.a.q.a.e(signedBuilder.e, d.c.a.q.a.TRANSFORMATION) && signedBuilder.r && icon.getScaleType() != null) {
            switch (icon.getScaleType()) {
                case CENTER_CROP:
                    options = signedBuilder.clone().f(l.c, new d.c.a.m.w.c.i());
                    break;
                case CENTER_INSIDE:
                    options = signedBuilder.clone().f(l.b, new d.c.a.m.w.c.j());
                    options.C = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = signedBuilder.clone().f(l.a, new q());
                    options.C = true;
                    break;
                case FIT_XY:
                    options = signedBuilder.clone().f(l.b, new d.c.a.m.w.c.j());
                    options.C = true;
                    break;
                default:
                    options = signedBuilder;
                    break;
            }
        } else {
            options = signedBuilder;
        }

        /* build the image view target for the transcode class */
        Class transcodeClass = signedBuilder.G;
        d.c.a.q.j.e_2 target;
        // A Bitmap transcode class gets one target type and any Drawable type another. Any other
        // class stops the bind with an IllegalArgumentException.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new d.c.a.q.j.b_2(icon);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new d.c.a.q.j.d_2(icon);
        }
        signedBuilder.u(target, null, options, d.c.a.s.e_2.a);

        // The listener is set again on every bind because holders are recycled. The captured
        // adjustedPosition is what the callback gets, so it indexes arrayItems directly.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onThemeClicked(adjustedPosition);
            }
        });
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;

        if (viewType == CONTENT_TYPE) {

            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.neno_soft_themes_recycler_view_layout, viewGroup, false);
        } else if (viewType == AD_TYPE) {
            // The ad loads here, once per created holder rather than per bind. RecyclerView pools
            // holders by view type, so an ad holder is only reused at ad positions.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.neno_soft_native_recycler_view_ad_layout, viewGroup, false);
            // mContext must be an Activity and the ad layout's root a FrameLayout, or these casts
            // throw ClassCastException.
            AdUtils.loadAppAdMobNativeAd((Activity) mContext,
                    (FrameLayout) view);
        }

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public ViewHolder(View view) {
            super(view);
            // In an ad cell icon is never read, since onBindViewHolder returns early at ad
            // positions.
            icon = view.findViewById(R.id.recycler_view_image);
        }
    }
}
