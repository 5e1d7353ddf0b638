package com.ixbenex.zhihuifuwu.datatimedialog.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.ixbenex.zhihuifuwu.datatimedialog.config.PickerConfig;

/**
 * Interface adapter for a wheel. Provides a recycler mechanism to get views for items to display.
 */
public interface WheelViewAdapter {

    /**
     * Returns number of items in adapter
     *
     * @return the number of items in this adapter
     */
    int getItemsCount();

    /**
     * Returns a view to be shown in wheel
     *
     * @param index      the item index
     * @param convertView the old view to reuse if possible
     * @param parent     the parent that this view will eventually be attached to
     * @return wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Returns a view to be hidden in wheel
     *
     * @param convertView the old view to reuse if possible
     * @param parent     the parent that this view will eventually be attached to
     * @return wheel item view to be hidden
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Registers an DataSetObserver to receive change events.
     *
     * @param observer the object to register
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters an DataSetObserver previously registered with registerDataSetObserver.
     *
     * @param observer the object to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * set config for adapter
     */
    void setConfig(PickerConfig config);

    /**
     * get config for adapter
     */
    PickerConfig getConfig();
}
