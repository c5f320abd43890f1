/*
 * Shows a short toast whose view comes from the styleable_layout layout, using the colors and text
 * set on ToastBuilder. The caller fills the builder's public fields and calls show, which copies
 * them into a new StyledToast. That object only holds the values and supplies the context and
 * resources. The inflated container, not the StyledToast, becomes the toast's view.
 */
package ui.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevel.englishkeyboard.afghankeyboard.pashtokeyboard.R;

@SuppressLint("ViewConstructor")
public class StyledToast extends LinearLayout {

    public int backgroundColor, cornerRadius, gravity, textColor;
    public LinearLayout container;
    public String text;
    public TextView textView;
    public Toast toast;

    private StyledToast(ToastBuilder builder) {
        super(builder.context);

        backgroundColor = builder.backgroundColor;
        // A cornerRadius of -1 keeps the layout's own radius, since show only applies values above
        // -1. Gravity is fixed to BOTTOM here.
        cornerRadius = -1;
        textColor = builder.textColor;
        text = builder.text;
        gravity = Gravity.BOTTOM;
    }

    public static class ToastBuilder {
        public final Context context;
        public StyledToast toastView;


        /* The layout attribute variables*/
        public int backgroundColor, textColor;
        public String text;

        public ToastBuilder(Context context) {
            this.context = context;
        }

        public void show() {
            // Each call builds a new StyledToast and Toast, so toastView holds only the latest
            // one.
            toastView = new StyledToast(this);

            /* load the layout and the views it contains */
            final View rootView =
                    LinearLayout.inflate(toastView.getContext(), R.layout.styleable_layout,
                            null);

            // The view is inflated with no parent, so getRootView returns the inflated root
            // itself, which must be a LinearLayout.
            toastView.container = (LinearLayout) rootView.getRootView();
            toastView.textView = rootView.findViewById(R.id.textview);

            /* Make layout background transparent (or semi) by the specified value */
            final Drawable background = toastView.container.getBackground();
            // The layout background must be a GradientDrawable or this cast throws. mutate gives
            // it its own state, so the alpha and color set here don't change other views drawn
            // from the same resource.
            GradientDrawable originalShape = (GradientDrawable) background.mutate();
            originalShape.setAlpha(
                    toastView.getResources().getInteger(R.integer.defaultBackgroundAlpha));

            /* change corner radius if there is one */
            if (toastView.cornerRadius > -1) {
                originalShape.setCornerRadius(toastView.cornerRadius);
            }

            /* change background */
            if (toastView.backgroundColor != 0) {
                // Zero counts as unset for both colors, so the layout's own color stays. A color
                // whose int value is 0 can't be chosen this way.
                originalShape.setColor(toastView.backgroundColor);
            }

            /* modify layout */
            toastView.container.setBackground(originalShape);

            /* set popup message */
            toastView.textView.setText(toastView.text);
            if (toastView.textColor != 0) {
                toastView.textView.setTextColor(toastView.textColor);
            }

            /* read the padding and icon size dimensions */
            toastView.getResources().getDimension(R.dimen.toast_vertical_padding);
            toastView.getResources().getDimension(
                    R.dimen.toast_horizontal_padding_icon_side);
            toastView.getResources().getDimension(
                    R.dimen.toast_horizontal_padding_empty_side);
            toastView.getResources().getDimension(R.dimen.icon_size);

            /* set custom toast we created above */
            toastView.toast = new Toast(toastView.getContext());
            if (toastView.gravity == Gravity.CENTER) {
                toastView.toast.setGravity(toastView.gravity, 0, 0);
            } else {
                // Bottom gravity keeps the y offset the new Toast already has, so only the gravity
                // changes. Centered toasts get zero offsets.
                toastView.toast.setGravity(toastView.gravity, 0, toastView.toast.getYOffset());
            }
            toastView.toast.setDuration(Toast.LENGTH_SHORT);
            toastView.toast.setView(toastView.container);
            toastView.toast.show();
        }
    }
}
