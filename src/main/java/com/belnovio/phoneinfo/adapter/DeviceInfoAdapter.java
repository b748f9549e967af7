/*
 * Feeds a RecyclerView one row per DeviceInfoItem: each row inflates device_info_row and gets the
 * item's title, description and value in its three text views. The row count and the contents come
 * straight from the held list, read at bind time.
 */
package com.belnovio.phoneinfo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovio.phoneinfo.R;
import com.belnovio.phoneinfo.model.DeviceInfoItem;

import java.util.List;

/**
 * One row per item of a list that its fragment may refill.
 */
public class DeviceInfoAdapter extends RecyclerView.Adapter<DeviceInfoAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so rows built later show the list's contents at that moment;
     * a null list would make getItemCount throw.
     */
    private List<DeviceInfoItem> deviceInfoItemList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public TextView value;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.rowTitle);
            description = view.findViewById(R.id.rowDescription);
            value = view.findViewById(R.id.rowValue);
        }
    }

    public DeviceInfoAdapter(List<DeviceInfoItem> deviceInfoItemList) {
        this.deviceInfoItemList = deviceInfoItemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_info_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DeviceInfoItem deviceInfoItem = deviceInfoItemList.get(position);
        holder.title.setText(deviceInfoItem.getTitle());
        holder.description.setText(deviceInfoItem.getDescription());
        holder.value.setText(deviceInfoItem.getValue());
    }

    @Override
    public int getItemCount() {
        return deviceInfoItemList.size();
    }
}
