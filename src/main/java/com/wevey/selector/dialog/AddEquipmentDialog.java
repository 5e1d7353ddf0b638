/*
 * Builds a single-choice staff list from a JSON reply. The Builder collects sizes, the JSON, the
 * prior choice and a listener. The private constructor parses the JSON into parallel id and name
 * lists, restores the tick and wires each tap back to the listener. A tap does not close the
 * dialog, so the listener decides when to dismiss it.
 */
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.CodeStoreStaffBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the staff of an api/basequery/merchant_lists reply with a tick on the current choice. The
 * choice list holds the chosen staff id (merchant_id); a tap hands back the id, the name and a new
 * choice list holding only that id.
 */
public class AddEquipmentDialog {
    private final Dialog dialog;

    private AddEquipmentDialog(final Builder builder) {
        // Width and height are screen fractions for Dialogs.create, and 0 means wrap content; for
        // example, 0.8 on a 1080-pixel-wide screen gives 864 pixels.
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_list, builder.width, builder.height,
                builder.outside);
        CodeStoreStaffBean bean = new Gson().fromJson(builder.json, CodeStoreStaffBean.class);
        // ids and names stay index-aligned with the rows: index i of each belongs to row i. Both
        // the tick lookup and the tap handler rely on that alignment.
        final List<String> ids = new ArrayList<String>();
        final List<String> names = new ArrayList<String>();
        // A null reply, or one without a data list, leaves both lists empty, so the dialog opens
        // with no rows instead of failing.
        if (bean != null && bean.data != null) {
            for (CodeStoreStaffBean.DataBean staff : bean.data) {
                // merchant_id is turned into text so it can be compared with the string ids of the
                // choice list; for example, 12 becomes "12".
                ids.add(String.valueOf(staff.merchant_id));
                names.add(staff.name);
            }
        }
        ListView list = Dialogs.list(dialog, R.string.wevey_staff, names,
                android.R.layout.simple_list_item_single_choice);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each chosen id that matches a row ticks the first row holding that id, and ids with no
        // row are skipped. In single-choice mode a later match moves the tick, so at most one row
        // ends up checked.
        for (String chosen : builder.alist) {
            if (ids.contains(chosen)) {
                list.setItemChecked(ids.indexOf(chosen), true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh list holding just the tapped id is handed back. It can be passed to
                // setAList next time so the tick reopens on this row.
                List<String> chosen = new ArrayList<String>();
                chosen.add(ids.get(position));
                builder.listener.clickSingleButton(AddEquipmentDialog.this, view, ids.get(position),
                        names.get(position), chosen);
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
        private String json;
        /**
         * Defaults to empty, so a dialog built without setAList opens with no row ticked.
         */
        private List<String> alist = new ArrayList<String>();
        private DialogInterface.OnXuanZhongClickListener<AddEquipmentDialog> listener;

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

        /** The current choice: empty, or the chosen staff id. */
        public Builder setAList(List<String> alist) {
            this.alist = alist;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnXuanZhongClickListener<AddEquipmentDialog> listener) {
            this.listener = listener;
            return this;
        }

        public AddEquipmentDialog build() {
            return new AddEquipmentDialog(this);
        }
    }
}
