/*
 * A Builder collects the title, button colours, store URL and feedback listener, and build() wraps
 * it in the dialog. When the dialog is shown, onCreate inflates dialog_rating and wires three
 * paths. A rating of 4 or more marks the app rated, opens the store link and dismisses. A lower
 * rating swaps the bar for the feedback field and its submit button, which needs non-blank text
 * before it marks the app rated. The negative button only dismisses, leaving the flag unset.
 */
package renvomex.swagtiktikvideoeditor.videoeditormaker.videostatusmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Asks the user to rate the app. A rating of 4 stars or more opens the Play Store page; a lower
 * one asks for feedback and hands it to the form listener. Either way the app counts as rated
 * (SessionManager.PREF_APP_RATED), so it is not asked again.
 */
public class Tik_SwaRatingDialog extends Dialog {
    /**
     * Compared as a float, so with half-star steps 3.5 goes to the feedback form and 4.0 to the
     * store.
     */
    private static final float HIGH_RATING = 4;

    private final Builder builder;

    private Tik_SwaRatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /**
     * Writes to the "session" preferences with apply(), so the write finishes in the background
     * after the dialog closes.
     */
    private void markRated() {
        new SessionManager(getContext()).setBooleanData(SessionManager.PREF_APP_RATED, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws because content has already been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        TextView title = findViewById(R.id.dialog_rating_title);
        final RatingBar ratingBar = findViewById(R.id.dialog_rating_bar);
        final EditText feedback = findViewById(R.id.dialog_rating_feedback);
        final Button positive = findViewById(R.id.dialog_rating_positive);
        Button negative = findViewById(R.id.dialog_rating_negative);

        title.setText(builder.title);
        // Both colours are resource ids; a colour the builder never set stays 0, which getColor
        // rejects with Resources.NotFoundException.
        positive.setTextColor(ContextCompat.getColor(getContext(), builder.positiveButtonTextColor));
        negative.setTextColor(ContextCompat.getColor(getContext(), builder.negativeButtonTextColor));

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // fromUser is not checked, so a rating set from code takes the same path as a tap.
                if (rating >= HIGH_RATING) {
                    markRated();
                    try {
                        // A null or unparsable URL, or no app able to open it, throws here; the
                        // catch keeps the dialog from crashing, and it is still dismissed below.
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dismiss();
                } else {
                    // A low rating turns the dialog into the feedback form.
                    ratingBar.setVisibility(View.GONE);
                    feedback.setVisibility(View.VISIBLE);
                    positive.setVisibility(View.VISIBLE);
                }
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and gets the error.
                String text = feedback.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    feedback.setError("Please write your feedback.");
                    return;
                }
                // With no listener the feedback is dropped, yet the app is still marked rated.
                if (builder.formListener != null) {
                    builder.formListener.onFormSubmitted(text);
                }
                markRated();
                dismiss();
            }
        });
        // Closing leaves PREF_APP_RATED false, so the dialog can be offered again.
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private int positiveButtonTextColor;
        private int negativeButtonTextColor;
        private String playstoreUrl;
        private RatingDialogFormListener formListener;

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * color is a colour resource id.
         */
        public Builder positiveButtonTextColor(int color) {
            this.positiveButtonTextColor = color;
            return this;
        }

        public Builder negativeButtonTextColor(int color) {
            this.negativeButtonTextColor = color;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        /**
         * Sets the listener that receives the trimmed feedback text on submit.
         */
        public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
            this.formListener = formListener;
            return this;
        }

        public Tik_SwaRatingDialog build() {
            return new Tik_SwaRatingDialog(this);
        }
    }
}
