/*
 * Shows the shared sheet layout with its three items labelled print, scan and voice broadcast. One
 * click handler sends each item to its own listener method, while the close button dismisses the
 * dialog directly. Item taps leave the dialog open, so the listener has to dismiss it.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;

/**
 * A bottom sheet offering the device types print, scan and voice broadcast, plus cancel.
 */
public class ApplyEquTypeDialog {
    private final Dialog dialog;

    private ApplyEquTypeDialog(final Builder builder) {
        // Width and height are screen fractions, with 0 meaning wrap content; for example, 0.9 on
        // a 1080-pixel-wide screen gives 972 pixels.
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_sheet, builder.width, builder.height,
                builder.outside);
        // Dispatches on the clicked view's id. The handler is attached only to the three items and
        // wevey_close, so the last branch is reached by the close button.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.wevey_item1) {
                    builder.listener.clickPrintButton(ApplyEquTypeDialog.this, view);
                } else if (view.getId() == R.id.wevey_item2) {
                    builder.listener.clickScanButton(ApplyEquTypeDialog.this, view);
                } else if (view.getId() == R.id.wevey_item3) {
                    builder.listener.clickBobaoButton(ApplyEquTypeDialog.this, view);
                } else {
                    dialog.dismiss();
                }
            }
        };
        // ids and texts are parallel arrays, so item i gets label i. Reordering one array without
        // the other would put a label on an item whose callback belongs to a different type.
        int[] ids = {R.id.wevey_item1, R.id.wevey_item2, R.id.wevey_item3};
        int[] texts = {R.string.wevey_print, R.string.wevey_scan, R.string.wevey_bobao};
        for (int i = 0; i < ids.length; i++) {
            TextView item = dialog.findViewById(ids[i]);
            item.setText(texts[i]);
            item.setOnClickListener(click);
        }
        // The close button shares the handler and dismisses through its final branch rather than
        // calling the listener.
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
        private DialogInterface.OnApplyEquTypeClickListener<ApplyEquTypeDialog> listener;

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

        public Builder setCanceledOnTouchOutside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnApplyEquTypeClickListener<ApplyEquTypeDialog> listener) {
            this.listener = listener;
            return this;
        }

        public ApplyEquTypeDialog build() {
            return new ApplyEquTypeDialog(this);
        }
    }
}
