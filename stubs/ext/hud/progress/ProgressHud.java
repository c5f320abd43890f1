package ext.hud.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the progress HUD library: a dialog with a spinner and its label on a rounded box
 * of the given colour, dimming what lies behind it by the given amount, cancellable or not. It
 * draws one style, the spinner, at the platform's own pace.
 */
public class ProgressHud {

    public int animationSpeed;
    public int color = Color.DKGRAY;
    private final Dialog dialog;
    private final TextView label;
    private float dimAmount;

    public ProgressHud(Context context) {
        dialog = new Dialog(context);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
    }

    public void setStyle(int style) {
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
    }

    public void setDimAmount(float amount) {
        dimAmount = amount;
    }

    public void show() {
        LinearLayout box = new LinearLayout(dialog.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(40, 40, 40, 40);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24);
        box.setBackground(background);
        box.addView(new ProgressBar(dialog.getContext()));
        box.addView(label);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(dimAmount);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
