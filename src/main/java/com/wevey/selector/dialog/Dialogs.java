package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixbenex.zhihuifuwu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the dialogs of this package.
 */
final class Dialogs {

    private Dialogs() {
    }

    /**
     * A title-less dialog showing layout; width and height are fractions of the screen (0 = wrap).
     * Its theme is a light one, so that text without a colour of its own reads on the white sheets.
     */
    static Dialog create(Context context, int layout, float width, float height, boolean outside) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(outside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        window.setLayout(size(metrics.widthPixels, width), size(metrics.heightPixels, height));
        return dialog;
    }

    private static int size(int screen, float fraction) {
        return fraction > 0 ? (int) (screen * fraction) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Fills a dialog_wevey_list dialog: the title, rows in the given row layout, and a cancel
     * button that dismisses the dialog.
     */
    static ListView list(final Dialog dialog, int title, List<String> rows, int rowLayout) {
        ((TextView) dialog.findViewById(R.id.wevey_title)).setText(title);
        dialog.findViewById(R.id.wevey_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ListView list = dialog.findViewById(R.id.wevey_list);
        list.setAdapter(new ArrayAdapter<String>(dialog.getContext(), rowLayout, rows));
        return list;
    }

    /**
     * The value of key in each element of the JSON's data array, in array order ("" when absent).
     */
    static List<String> column(String json, String key) {
        List<String> values = new ArrayList<String>();
        JsonElement data = JsonParser.parseString(json).getAsJsonObject().get("data");
        if (data != null && data.isJsonArray()) {
            for (JsonElement row : data.getAsJsonArray()) {
                JsonElement value = row.getAsJsonObject().get(key);
                values.add(value == null || value.isJsonNull() ? "" : value.getAsString());
            }
        }
        return values;
    }

    /**
     * Sets the text colour from a colour resource id; 0 keeps the layout's colour.
     */
    @SuppressWarnings("deprecation")
    static void color(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(view.getResources().getColor(colorRes));
        }
    }
}
