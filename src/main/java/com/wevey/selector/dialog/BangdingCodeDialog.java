/*
 * Runs a two-step pick inside one dialog. The constructor lists stores from the Builder's JSON,
 * and tapping a store sends the token and store_id to the staff query through StaffModel. If the
 * reply has staff, showStaff reloads the same ListView with staff rows and swaps in a new tap
 * handler. If it has none, the store alone is reported at once. A pick never dismisses the dialog,
 * so the listener closes it.
 */
package com.wevey.selector.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.CodeStoreStaffBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.wevey.selector.dialog.bean.StoreMoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks where an empty QR code is bound: first a store of the api/user/store_all_lists reply, then
 * one of that store's staff (api/basequery/merchant_lists), or none. Hands back store_id,
 * merchant_id, store_name and merchant_name; the merchant values are "" when no staff is chosen.
 */
public class BangdingCodeDialog {
    private final Dialog dialog;
    /**
     * Kept so that requestStaff, its callback and showStaff can reach the token, activity, context
     * and listener after construction.
     */
    private final Builder builder;
    /**
     * The one ListView used for both steps: showStaff refills it rather than creating a new one.
     * That is why the no-staff report passes it as the view.
     */
    private final ListView list;

    private BangdingCodeDialog(Builder builder) {
        this.builder = builder;
        dialog = Dialogs.create(builder.context, R.layout.dialog_wevey_list, builder.width, builder.height,
                builder.outside);
        StoreMoreBean bean = new Gson().fromJson(builder.json, StoreMoreBean.class);
        // A reply without a data array gives an empty store list, so the dialog opens with no
        // rows.
        final List<StoreMoreBean.DataBean> stores = bean.data != null ? bean.data
                : new ArrayList<StoreMoreBean.DataBean>();
        List<String> names = new ArrayList<String>();
        for (StoreMoreBean.DataBean store : stores) {
            names.add(store.store_short_name);
        }
        list = Dialogs.list(dialog, R.string.wevey_store, names, android.R.layout.simple_list_item_1);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row index equals the store's index in stores, because names was built
                // from stores in the same order.
                requestStaff(stores.get(position));
            }
        });
    }

    private void requestStaff(final StoreMoreBean.DataBean store) {
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("token", builder.token);
        fields.put("store_id", store.store_id);
        // The reply is delivered as a String and parsed here into CodeStoreStaffBean.
        new StaffModel().request(fields, new CallBack<String>() {
            @Override
            public void onSuccess(String json) {
                CodeStoreStaffBean bean = new Gson().fromJson(json, CodeStoreStaffBean.class);
                // Staff rows are shown only for status 1 with a non-empty data list. Any other
                // reply, including one that parses to null, is treated as a store with no staff.
                if (bean != null && bean.status == 1 && bean.data != null && !bean.data.isEmpty()) {
                    showStaff(store, bean.data);
                } else {
                    // Reports the store with empty merchant values. The list is passed as the view
                    // because no staff row was tapped.
                    builder.listener.clickSingleButton(BangdingCodeDialog.this, list, store.store_id, "",
                            store.store_short_name, "");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure only shows a toast; the store rows and their handler stay in place, so
                // another store can be tried.
                Toast.makeText(builder.activity, R.string.app_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError() {
                // A network error is handled the same way as a failure: a toast, with the store
                // list left as it was.
                Toast.makeText(builder.activity, R.string.app_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Row 0 binds to the store alone, row i to staff i - 1. */
    private void showStaff(final StoreMoreBean.DataBean store, final List<CodeStoreStaffBean.DataBean> staff) {
        // Row 0 is the no-staff entry, so each staff row sits one place after its index in staff.
        List<String> names = new ArrayList<String>();
        names.add(builder.context.getString(R.string.wevey_no_staff));
        for (CodeStoreStaffBean.DataBean one : staff) {
            names.add(one.name);
        }
        // Dialogs.list looks up the same wevey_list view as the constructor did. It replaces the
        // store rows in place and retitles the dialog, and the ListView it returns is the list
        // field itself.
        Dialogs.list(dialog, R.string.wevey_staff, names, android.R.layout.simple_list_item_1);
        // This handler replaces the store handler, so any later tap is read as a staff position
        // rather than a store position.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offset by one for the no-staff row: tapping row 3 with staff [a, b, c] reads
                // staff.get(2) and reports c's merchant_id.
                String merchantId = position == 0 ? "" : String.valueOf(staff.get(position - 1).merchant_id);
                String merchantName = position == 0 ? "" : staff.get(position - 1).name;
                builder.listener.clickSingleButton(BangdingCodeDialog.this, view, store.store_id, merchantId,
                        store.store_short_name, merchantName);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Gives access to the app's Retrofit API for the staff query. */
    private static class StaffModel extends BaseModel {
        void request(Map<String, String> fields, CallBack<String> callBack) {
            // requestStoreStaff builds the call from the form fields, and requestNoGson hands the
            // reply to callBack as a String without Gson conversion.
            noGsonServer().requestNoGson(mApiNoGson.requestStoreStaff(fields), callBack);
        }
    }

    public static class Builder {
        private final Context context;
        private float width;
        private float height;
        private boolean outside = true;
        private String json;
        private Activity activity;
        private String token;
        private DialogInterface.OnSingleClickListenerS<BangdingCodeDialog> listener;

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

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setToekn(String token) {
            this.token = token;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean outside) {
            this.outside = outside;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnSingleClickListenerS<BangdingCodeDialog> listener) {
            this.listener = listener;
            return this;
        }

        public BangdingCodeDialog build() {
            return new BangdingCodeDialog(this);
        }
    }
}
