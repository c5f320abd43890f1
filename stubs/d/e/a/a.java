package d.e.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the confirmation dialog library: one shared dialog fragment that shows its
 * builder's title, message and two buttons, and hands each click, with the dialog, to that
 * button's listener, which decides whether the dialog closes.
 */
public class a extends DialogFragment {

    public static final a p0 = new a();
    public static final String o0 = "confirmation_dialog";
    public d_2 q0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Context context = dialog.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView title = new TextView(context);
        title.setText(q0.g);
        title.setTextSize(20);
        layout.addView(title);
        TextView message = new TextView(context);
        message.setText(q0.i);
        layout.addView(message);
        Button positive = new Button(context);
        positive.setText(q0.e);
        positive.setOnClickListener(v -> q0.j.OnClick(v, dialog));
        layout.addView(positive);
        Button negative = new Button(context);
        negative.setText(q0.f);
        negative.setOnClickListener(v -> q0.k.OnClick(v, dialog));
        layout.addView(negative);
        dialog.setContentView(layout);
        return dialog;
    }

    /** The builder: the activity that shows the dialog, its texts and its two listeners. */
    public static class d_2 {
        public final Context u;
        public String g, i, e, f;
        public f_2 j;
        public e_2 k;

        public d_2(Activity activity) {
            u = activity;
        }
    }

    /** Listener of the negative button. */
    public interface e_2 {
        void OnClick(View v, Dialog mDialog);
    }

    /** Listener of the positive button. */
    public interface f_2 {
        void OnClick(View v, Dialog mDialog);
    }
}
