/*
 * Shows a history of blood-pressure measurements, one row per reading, with its time, heart rate,
 * diastolic value and systolic value. The list starts empty, so the view shows nothing until
 * setHistoryList supplies data. Rows are display-only, with no click handling.
 */
package com.dortefen.jiansport.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.jiansport.R;
import com.dortefen.jiansport.vo.blue.BloodPressure;

import java.util.ArrayList;
import java.util.List;

public class HealthExamineAdapter extends RecyclerView.Adapter<HealthExamineAdapter.HealthExamineHolder> {

    private Context context;
    private List<BloodPressure> historyList;

    public HealthExamineAdapter(Context c) {
        this.context = c;

        // Starting with an empty list gives a count of 0 before any data arrives.
        historyList = new ArrayList<>();

    }

    /**
     * Replaces the list reference. Passing null is tolerated, because getItemCount then reports 0
     * rows.
     */
    public void setHistoryList(List<BloodPressure> historyList) {
        this.historyList = historyList;
    }

    @NonNull
    @Override
    public HealthExamineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_examine_list, parent, false);
        return new HealthExamineHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthExamineHolder holder, int position) {
        // Each value is passed to setText exactly as the BloodPressure getters return it, with no
        // formatting here.
        holder.txt_examine_time.setText(historyList.get(position).getCreateTimeFormat());
        holder.txt_examine_hrv.setText(historyList.get(position).getHeartReat());
        holder.txt_examine_blood_dia.setText(historyList.get(position).getDiaPressure());
        holder.txt_examine_blood_shr.setText(historyList.get(position).getSysPressure());
    }

    @Override
    public int getItemCount() {
        // The null check covers a null passed to setHistoryList after construction.
        return historyList != null ? historyList.size() : 0;
    }

    /**
     * Looks up the four text views once per holder so binding only sets their text.
     */
    class HealthExamineHolder extends RecyclerView.ViewHolder {

        TextView txt_examine_time;
        TextView txt_examine_hrv;
        TextView txt_examine_blood_dia;
        TextView txt_examine_blood_shr;

        public HealthExamineHolder(@NonNull View itemView) {
            super(itemView);
            txt_examine_time = itemView.findViewById(R.id.txt_examine_time);
            txt_examine_hrv = itemView.findViewById(R.id.txt_examine_hrv);
            txt_examine_blood_dia = itemView.findViewById(R.id.txt_examine_blood_dia);
            txt_examine_blood_shr = itemView.findViewById(R.id.txt_examine_blood_shr);
        }
    }

}
