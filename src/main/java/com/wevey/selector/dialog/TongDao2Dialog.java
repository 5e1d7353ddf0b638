/*
 * Builds a list dialog whose rows are the store_type_desc values of the reply's data array. A
 * missing value becomes an empty row, so row positions stay aligned with the array. A row tap
 * reports the position to the item listener, and the close button reports to the single-click
 * listener instead of dismissing. Neither path closes the dialog, so the listeners decide when it
 * goes away.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;

/**
 * Lists the store types (api/basequery/store_type) of a JSON reply as rows in the order of its data array.
 */
public class TongDao2Dialog {
    private final Dialog dialog;

    private TongDao2Dialog(final Builder builder) {
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_list, builder.width, builder.height,
                builder.outside);
        // Dialogs.column keeps one entry per data element. Position 2 therefore maps to data[2]
        // even if an earlier element lacks store_type_desc.
        ListView list = Dialogs.list(dialog, R.string.wevey_store_type,
                Dialogs.column(builder.json, "store_type_desc"), android.R.layout.simple_list_item_1);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                builder.itemListener.onItemClick(TongDao2Dialog.this, view, position);
            }
        });
        // Set after Dialogs.list, this replaces the dismiss handler it put on the close button. In
        // the reverse order the plain dismiss would win and the listener would never hear of the
        // close.
        dialog.findViewById(R.id.wevey_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.singleListener.clickSingleButton(TongDao2Dialog.this, view);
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
         * The raw reply. It has to parse as a JSON object, because Dialogs.column reads its data
         * member.
         */
        private String json;
        private DialogInterface.OnSingleClickListener<TongDao2Dialog> singleListener;
        private DialogInterface.OnItemClickListener<TongDao2Dialog> itemListener;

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

        public Builder setOnclickListener(DialogInterface.OnSingleClickListener<TongDao2Dialog> listener) {
            this.singleListener = listener;
            return this;
        }

        public Builder setOnitemclickListener(DialogInterface.OnItemClickListener<TongDao2Dialog> listener) {
            this.itemListener = listener;
            return this;
        }

        public TongDao2Dialog build() {
            return new TongDao2Dialog(this);
        }
    }
}
