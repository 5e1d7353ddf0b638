/*
 * Builds a list dialog from the settle_mode_type_desc value of each element of the reply's data
 * array. An element without that key becomes a blank row, so a tapped position still indexes the
 * array. Row taps go to the item listener with their position, and the close button goes to the
 * single-click listener. Neither one dismisses the dialog.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;

/**
 * Lists the settlement modes (api/basequery/settle_mode_type) of a JSON reply as rows in the order
 * of its data array.
 */
public class TongDao3Dialog {
    private final Dialog dialog;

    private TongDao3Dialog(final Builder builder) {
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_list, builder.width, builder.height,
                builder.outside);
        // Rows come from Dialogs.column in data-array order; for example, tapping the third row
        // reports position 2, which is data[2].
        ListView list = Dialogs.list(dialog, R.string.wevey_settle_mode,
                Dialogs.column(builder.json, "settle_mode_type_desc"), android.R.layout.simple_list_item_1);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                builder.itemListener.onItemClick(TongDao3Dialog.this, view, position);
            }
        });
        // Overrides the close handler that Dialogs.list installed, so the close button calls the
        // listener instead of dismissing. This only works because the override comes after
        // Dialogs.list.
        dialog.findViewById(R.id.wevey_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.singleListener.clickSingleButton(TongDao3Dialog.this, view);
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
        private float width;
        private float height;
        private boolean outside = true;
        /**
         * Raw reply text. It must be a JSON object for Dialogs.column to find its data member; a
         * reply without a data array gives an empty list.
         */
        private String json;
        private DialogInterface.OnSingleClickListener<TongDao3Dialog> singleListener;
        private DialogInterface.OnItemClickListener<TongDao3Dialog> itemListener;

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

        public Builder setList(String json) {
            this.json = json;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnSingleClickListener<TongDao3Dialog> listener) {
            this.singleListener = listener;
            return this;
        }

        public Builder setOnitemclickListener(DialogInterface.OnItemClickListener<TongDao3Dialog> listener) {
            this.itemListener = listener;
            return this;
        }

        public TongDao3Dialog build() {
            return new TongDao3Dialog(this);
        }
    }
}
