/*
 * Builds a themed dialog from a layout holding a title, a message and one button. Builder setters
 * store text, reading resource ids through the context, and create() inflates the layout, fills
 * its views from the stored values and wires the button to the stored listener. Setters must be
 * called before create() to take effect.
 */
package com.baidu.example.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.aip.R;

public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public DefaultDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        private String negative;
        private String message;

        private String title;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resource ids are resolved at once, so the context given to the constructor must be able
         * to read them when this is called.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Text and listener are stored together, and calling either overload again replaces both.
         */
        public Builder setNegativeButton(int negativeButtonText,
                android.content.DialogInterface.OnClickListener listener) {
            this.negative = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                android.content.DialogInterface.OnClickListener listener) {
            this.negative = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The dialog is built with R.style.DefaultDialog rather than the default theme of the
            // one-argument constructor.
            final DefaultDialog dialog = new DefaultDialog(context, R.style.DefaultDialog);

            // Inflating with a null parent drops the root's layout parameters, so addContentView
            // supplies WRAP_CONTENT for both dimensions.
            View layout = inflater.inflate(R.layout.widget_face_dialog,
                    null);
            // The title is set without a null check, so a builder with no title shows an empty
            // title view.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);

            // Without button text the button is set to GONE, so a listener passed along with null
            // text never gets attached.
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(negative);

                if (this.negativeButtonClickListener != null) {
                    // The click only forwards to the listener with the dialog and -2, the value of
                    // DialogInterface.BUTTON_NEGATIVE; it does not dismiss the dialog, so the
                    // listener has to do that if needed.
                    layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Builder.this.negativeButtonClickListener.onClick(dialog,
                                    -2);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }

            // A null message leaves the message view with whatever text the layout defines.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            }
            // The same layout is passed again here, and setContentView replaces whatever the
            // content area holds.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
