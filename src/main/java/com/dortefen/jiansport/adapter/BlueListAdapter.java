/*
 * Shows a list of Bluetooth devices by name and reports taps back to the caller as row indexes.
 * The caller passes in the device list and a listener through setBlueList. Nothing is shown until
 * that call, because the count stays 0 while the list is null.
 */
package com.dortefen.jiansport.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.utils.click.CustomClickListener;

import java.util.List;

public class BlueListAdapter extends RecyclerView.Adapter<BlueListAdapter.BlueListHolder> {

    private List<BluetoothDevice> blueList;
    private BlueListener blueListener;
    private Context context;

    public BlueListAdapter(Context c) {
        this.context = c;
    }

    /**
     * Keeps the caller's list reference, so the caller must notify the adapter itself after
     * changing that list.
     */
    public void setBlueList(List<BluetoothDevice> blueList, BlueListener blueListener) {
        this.blueList = blueList;
        this.blueListener = blueListener;
    }

    @NonNull
    @Override
    public BlueListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blue_list, parent, false);
        return new BlueListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlueListHolder holder, final int position) {
        // TextUtils.isEmpty is true for both null and empty names, so an unnamed device shows the
        // fallback label instead of a blank row.
        holder.txtNameBlue.setText(!TextUtils.isEmpty(blueList.get(position).getName()) ? blueList.get(position).getName() : "暂无名称");
        //列表项点击事件
        holder.itemView.setOnClickListener(new CustomClickListener() {
            @Override
            public void click(View view) {
                // Only the index is reported, so the listener looks the device up in the same list
                // it handed in. The position is the one captured when this row was bound.
                blueListener.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, which keeps onBindViewHolder from being called before
        // setBlueList.
        return blueList != null ? blueList.size() : 0;
    }

    class BlueListHolder extends RecyclerView.ViewHolder {

        TextView txtNameBlue;

        public BlueListHolder(@NonNull View itemView) {
            super(itemView);
            txtNameBlue = itemView.findViewById(R.id.txt_name_blue);
        }

    }

    /**
     * Callback for row taps; the argument is the adapter position of the tapped device.
     */
    public interface BlueListener {
        void click(int i);
    }

}
