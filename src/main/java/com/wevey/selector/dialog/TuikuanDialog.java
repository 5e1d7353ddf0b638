/*
 * Fills the confirmation layout from the Builder: title, message and both button labels as given.
 * Colours are applied only when a non-zero resource id was set, and sizes only when positive. Each
 * button reports to its own listener method and neither dismisses the dialog, so the listener
 * closes it. Touching outside always cancels the dialog, since this Builder has no setting to turn
 * that off.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;

/**
 * A confirmation with a title, a message and a left and a right button. Sizes are in sp, colours
 * are colour resource ids.
 */
public class TuikuanDialog {
    private final Dialog dialog;

    private TuikuanDialog(final Builder builder) {
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_tuikuan, builder.width, builder.height, true);
        ((TextView) dialog.findViewById(R.id.wevey_title)).setText(builder.title);
        TextView content = dialog.findViewById(R.id.wevey_content);
        TextView left = dialog.findViewById(R.id.wevey_left);
        TextView right = dialog.findViewById(R.id.wevey_right);
        content.setText(builder.contentText);
        left.setText(builder.leftText);
        right.setText(builder.rightText);
        Dialogs.color(content, builder.contentColor);
        Dialogs.color(left, builder.leftColor);
        Dialogs.color(right, builder.rightColor);
        // setTextSize with a single float uses sp, so a contentSize of 16 gives 16sp. Zero or a
        // negative value keeps the layout's size.
        if (builder.contentSize > 0) {
            content.setTextSize(builder.contentSize);
        }
        // One size is shared by both buttons, so their labels always match in size.
        if (builder.buttonSize > 0) {
            left.setTextSize(builder.buttonSize);
            right.setTextSize(builder.buttonSize);
        }
        // Left and right get separate handlers, so the listener can tell them apart without
        // checking view ids.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.listener.clickLeftButton(TuikuanDialog.this, view);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.listener.clickRightButton(TuikuanDialog.this, view);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        /**
         * Screen fractions for Dialogs.create, where 0 wraps the content; for example, a width of
         * 0.75 on a 720-pixel screen gives 540 pixels.
         */
        private float width;
        private float height;
        private String title;
        private String contentText;
        /**
         * In sp; the default 0 keeps the layout's size.
         */
        private int contentSize;
        /**
         * Colour resource ids, not colour values, as are the two button colours; 0 leaves the
         * layout's colour.
         */
        private int contentColor;
        private String leftText;
        private int leftColor;
        private String rightText;
        private int rightColor;
        /**
         * Applied to both buttons in sp; 0 keeps their layout size.
         */
        private int buttonSize;
        private DialogInterface.OnLeftAndRightClickListener<TuikuanDialog> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String text) {
            this.contentText = text;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentSize = size;
            return this;
        }

        public Builder setContentTextColor(int colorRes) {
            this.contentColor = colorRes;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            this.leftText = text;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            this.leftColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            this.rightColor = colorRes;
            return this;
        }

        public Builder setButtonTextSize(int size) {
            this.buttonSize = size;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<TuikuanDialog> listener) {
            this.listener = listener;
            return this;
        }

        public TuikuanDialog build() {
            return new TuikuanDialog(this);
        }
    }
}
