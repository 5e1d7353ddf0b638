/*
 * Shows an update prompt: the constructor parses the Builder's JSON with Gson into an UpdataBean
 * and, when it carries data, puts the formatted version in the title and the release text in the
 * body. The Builder only collects values and build() does all the view work, so setter calls made
 * after build() change nothing.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.R;
import com.wevey.selector.dialog.bean.UpdataBean;

/**
 * Announces a new version: its number and text from the appUpdate JSON, and one update button.
 */
public class UpdataDialog {
    private final Dialog dialog;

    private UpdataDialog(final Builder builder) {
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_updata, builder.width, builder.height, true);
        UpdataBean bean = new Gson().fromJson(builder.json, UpdataBean.class);
        // Gson yields null for null or empty text, and data stays null when the reply has no data
        // object; in both cases the layout's own texts remain.
        if (bean != null && bean.data != null) {
            ((TextView) dialog.findViewById(R.id.wevey_title))
                    .setText(builder.context.getString(R.string.wevey_update_version, bean.data.version));
            ((TextView) dialog.findViewById(R.id.wevey_content)).setText(bean.data.content);
        }
        dialog.findViewById(R.id.wevey_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing dismisses the dialog here; the listener gets this wrapper and calls
                // dismiss() itself if it wants.
                builder.listener.clickSingleButton(UpdataDialog.this, view);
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
        private String json;
        private DialogInterface.OnSingleClickListener<UpdataDialog> listener;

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

        /**
         * Takes the raw appUpdate reply body, not a list; it is parsed only when build() runs.
         */
        public Builder setList(String json) {
            this.json = json;
            return this;
        }

        public Builder setSingleListener(DialogInterface.OnSingleClickListener<UpdataDialog> listener) {
            this.listener = listener;
            return this;
        }

        public UpdataDialog build() {
            return new UpdataDialog(this);
        }
    }
}
