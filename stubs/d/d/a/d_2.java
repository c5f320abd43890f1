package d.d.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the rating dialog library: the builder's title, five stars and two buttons that
 * close the dialog. A rating at or above the threshold goes to the rating listener; one below it
 * asks for feedback, which goes to the form listener.
 */
public class d_2 extends Dialog {

    private final a builder;
    private LinearLayout layout;

    public d_2(Context context, a builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 16);
        TextView title = new TextView(getContext());
        title.setText(builder.b);
        title.setTextColor(ContextCompat.getColor(getContext(), builder.j));
        layout.addView(title);
        RatingBar stars = new RatingBar(getContext());
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRated(rating));
        layout.addView(stars, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addButton(builder.c).setOnClickListener(v -> dismiss());
        addButton(builder.d_4).setOnClickListener(v -> dismiss());
        setContentView(layout);
    }

    private void onRated(float rating) {
        if (rating >= builder.p) {
            builder.o.onRatingSelected(rating, false);
            dismiss();
            return;
        }
        layout.removeViews(1, layout.getChildCount() - 1);
        EditText feedback = new EditText(getContext());
        feedback.setHint("What could we do better?");
        layout.addView(feedback);
        addButton("Submit").setOnClickListener(v -> {
            builder.n.onFormSubmitted(feedback.getText().toString());
            dismiss();
        });
    }

    private Button addButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), builder.k));
        layout.addView(button);
        return button;
    }

    /** The builder: threshold, title and its colour resource, button texts and their colour. */
    public static class a {
        public float p;
        public String b, c, d_4;
        public int j, k;
        public a_2 n;
        public b_2 o;

        public a(Context context) {
        }

        /** Gets the feedback written after a rating below the threshold. */
        public interface a_2 {
            void onFormSubmitted(String feedback);
        }

        /** Gets a rating at or above the threshold. */
        public interface b_2 {
            void onRatingSelected(float rating, boolean thanksShown);
        }
    }
}
