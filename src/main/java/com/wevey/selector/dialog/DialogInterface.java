/*
 * Holds one callback interface per kind of click the dialogs report. Each method takes the
 * reporting dialog first, so a handler can call dismiss on it, and the clicked view second.
 */
package com.wevey.selector.dialog;

import android.view.View;

import java.util.List;

/**
 * The click listeners of the dialogs in this package; T is the dialog that reports the click.
 */
public interface DialogInterface {

    interface OnSingleClickListener<T> {
        void clickSingleButton(T dialog, View view);
    }

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }

    interface OnShangchuanZhaopianClickListener<T> {
        void clickPaizhaoButton(T dialog, View view);

        void clickXiangceButton(T dialog, View view);

        void clickQuxiaoButton(T dialog, View view);
    }

    /**
     * position is the tapped row. In TongDao2Dialog and TongDao3Dialog it equals the index in the
     * reply's data array.
     */
    interface OnItemClickListener<T> {
        void onItemClick(T dialog, View view, int position);
    }

    interface OnSingleClickListenerS<T> {
        void clickSingleButton(T dialog, View view, String store_id, String merchant_id, String store_name,
                               String merchant_name);
    }

    interface OnXuanZhongClickListener<T> {
        /**
         * AddEquipmentDialog passes the staff id as text, the staff name, and a new list holding
         * only that id.
         */
        void clickSingleButton(T dialog, View view, String userID, String staffname, List<String> alist);
    }

    /**
     * Has no cancel method because ApplyEquTypeDialog's close button dismisses the dialog itself.
     */
    interface OnApplyEquTypeClickListener<T> {
        void clickPrintButton(T dialog, View view);

        void clickScanButton(T dialog, View view);

        void clickBobaoButton(T dialog, View view);
    }
}
