/*
 * Reuses the three-item sheet layout as a two-choice prompt. The Builder's texts and colour
 * resource ids go to the first two items, and the third item is always hidden. A shared click
 * handler sends the two items and the close button to the listener's three methods. No tap
 * dismisses the dialog from within this class, so each listener method, including the cancel one,
 * has to call dismiss.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;

/**
 * A bottom sheet with two items and a cancel item. setVisibility(1) hides the first item.
 */
public class PhotoIDDialog {
    private final Dialog dialog;

    private PhotoIDDialog(final Builder builder) {
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_sheet, builder.width, builder.height,
                builder.outside);
        TextView first = dialog.findViewById(R.id.wevey_item1);
        TextView second = dialog.findViewById(R.id.wevey_item2);
        // A null text, the default when the setter is not called, leaves the item blank rather
        // than failing.
        first.setText(builder.titleText);
        second.setText(builder.contentText);
        // A colour of 0, the default when no colour setter is called, keeps the layout's colour.
        Dialogs.color(first, builder.titleColor);
        Dialogs.color(second, builder.contentColor);
        // Only the exact value 1 hides the first item. Any other value, including the default 0,
        // shows both items.
        if (builder.visibility == 1) {
            first.setVisibility(View.GONE);
        }
        // The third sheet item is hidden unconditionally because this dialog offers only two
        // choices.
        dialog.findViewById(R.id.wevey_item3).setVisibility(View.GONE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.wevey_item1) {
                    builder.listener.clickPaizhaoButton(PhotoIDDialog.this, view);
                } else if (view.getId() == R.id.wevey_item2) {
                    builder.listener.clickXiangceButton(PhotoIDDialog.this, view);
                } else {
                    builder.listener.clickQuxiaoButton(PhotoIDDialog.this, view);
                }
            }
        };
        first.setOnClickListener(click);
        second.setOnClickListener(click);
        dialog.findViewById(R.id.wevey_close).setOnClickListener(click);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private float width;
        private float height;
        private boolean outside = true;
        private String titleText;
        private String contentText;
        /**
         * These are colour resource ids, not colour values; 0 keeps the layout colour.
         */
        private int titleColor;
        private int contentColor;
        private int visibility;
        private DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog> listener;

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

        /** The first item's text. */
        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        /** The second item's text. */
        public Builder setContexttext(String text) {
            this.contentText = text;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleColor = colorRes;
            return this;
        }

        public Builder setTitleContentColor(int colorRes) {
            this.contentColor = colorRes;
            return this;
        }

        /** 1 hides the first item. */
        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog> listener) {
            this.listener = listener;
            return this;
        }

        public PhotoIDDialog build() {
            return new PhotoIDDialog(this);
        }
    }
}
