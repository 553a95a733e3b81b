/*
 * Feeds a RecyclerView one row per day and highlights the chosen day in green, with every other
 * day in black. The day count and the chosen day are fixed when the adapter is built, and each
 * holder gets its text view through ButterKnife.bind.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class AgendaChooseDayAdapter extends RecyclerView.Adapter<AgendaChooseDayAdapter.ViewHolder> {

    private Context context;
    /**
     * item数量，即天数
     */
    private int agendaSize;
    /**
     * One-based day number to highlight, so it matches position + 1. A value outside 1..agendaSize
     * highlights nothing.
     */
    private int selectDay;

    public AgendaChooseDayAdapter(Context context, int agendaSize, int selectDay) {
        this.context = context;
        this.agendaSize = agendaSize;
        this.selectDay = selectDay;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agenda_choose_day, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Labels are one-based: position 0 shows D1 and position 4 shows D5.
        holder.agendaDay.setText("D" + (position + 1));
        // Both branches set a color because holders are reused. With selectDay 3, position 2 turns
        // green, and a holder later rebound at another position turns black again.
        if (position + 1 == selectDay) {
            holder.agendaDay.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else {
            holder.agendaDay.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
    }

    @Override
    public int getItemCount() {
        return agendaSize;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.agenda_day)
        TextView agendaDay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
