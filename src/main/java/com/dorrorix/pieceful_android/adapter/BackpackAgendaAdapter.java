/*
 * Shows a trip itinerary as a sectioned list. Each AgendaInRoute is one section, with a header
 * labelled "D1", "D2" and so on. The section's rows are the POI ids of all its activities, laid
 * end to end in order. Each row's id is looked up through BackPackDetailManager in the backpack
 * model read at construction, which gives a PoiCard and its Poi. The top and bottom line views are
 * hidden at the first header and at the very last row of the list. Tapping a name opens
 * BackpackDetailsActivity, and tapping an address opens CardPoiMapActivity with the card.
 */
package com.dorrorix.pieceful_android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.ActivityInAgenda;
import com.dorrorix.pieceful_android.lib.entity.primitive.AgendaInRoute;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo.CardPoiMapActivity;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.PoiDetalsFragment;

import java.util.List;

public class BackpackAgendaAdapter extends SectionedRecyclerViewAdapter<BackpackAgendaAdapter.MainVH> {
    private Context context;
    private List<AgendaInRoute> lists;
    private BackpackFullModel backpackFullModel;

    public BackpackAgendaAdapter(Context context,List<AgendaInRoute> lists) {
        this.context = context;
        this.lists = lists;
        // Read once here. If BackpackInfoManager later holds a different model object, every POI
        // lookup in onBindViewHolder still uses the one read now.
        backpackFullModel = BackpackInfoManager.Instance().getBackpackFullModel();
    }

    /**
     * The fields are filled by field initializers, which run after super(view) has set itemView.
     * This one holder class serves both the header and the item layouts, so a field whose id is
     * missing from the inflated layout is null. Headers only use lineTop, lineDown and agendaDay.
     */
    public static class MainVH extends RecyclerView.ViewHolder {
        View lineTop = itemView.findViewById(R.id.line_top);
        TextView agendaDay = (TextView) itemView.findViewById(R.id.agenda_day);
        ImageView agendaType = (ImageView) itemView.findViewById(R.id.agenda_type);
        TextView agendaName = (TextView) itemView.findViewById(R.id.agenda_name);
        View lineDown = itemView.findViewById(R.id.line_down);
        TextView agendaAddress = (TextView) itemView.findViewById(R.id.agenda_address);

        MainVH(View view) {
            super(view);
        }
    }

    @Override
    public int getSectionCount() {
        return lists.size();
    }

    @Override
    public int getItemCount(int section) {
        // The row count for a day is the total number of POIs over its activities. For example,
        // activities holding 2 and 3 POIs give 5 rows. An activity with no POIs adds nothing.
        int count = 0;
        for (ActivityInAgenda activityInAgenda : lists.get(section).getActivities()) {
            count += activityInAgenda.getPois().size();
        }
        return count;
    }

    @Override
    public void onBindHeaderViewHolder(MainVH holder, int section) {
        // Holders are recycled, so both branches set the visibility explicitly. Only the first
        // day's header hides its upper line.
        if (section == 0) {
            holder.lineTop.setVisibility(View.INVISIBLE);
        } else {
            holder.lineTop.setVisibility(View.VISIBLE);
        }
        // The lower line under a header is hidden only when this is the last day and it has no
        // activities at all.
        if (lists.get(section).getActivities().size() == 0 && section == lists.size() - 1) {
            holder.lineDown.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDown.setVisibility(View.VISIBLE);
        }
        // Sections are zero-based but labels start at one, so section 0 becomes "D1".
        holder.agendaDay.setText(String.format("D%d", section + 1));
    }

    @Override
    public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
        Poi poi = null;
        PoiCard poiCard = null;
        // Turns the flat relativePosition back into an activity and an index within it, by
        // subtracting the POI counts of earlier activities. With counts 2 and 3 and
        // relativePosition 3, the first activity fails (2 > 3 is false) and prePoisCount becomes
        // 2. The second passes (3 > 1), so index 1 of the second activity is used.
        int prePoisCount = 0;
        for (ActivityInAgenda activityInAgenda : lists.get(section).getActivities()) {
            int poisCount = activityInAgenda.getPois().size();
            if (poisCount > relativePosition - prePoisCount) {
                String poi_id = activityInAgenda.getPois().get(relativePosition - prePoisCount);
                poiCard = BackPackDetailManager.getPoiCardDetail(backpackFullModel, poi_id);
                poi = poiCard.getPoi();
                break;
            }
            prePoisCount += poisCount;
        }
        // This relies on relativePosition being below getItemCount(section), which ensures the
        // loop above assigns poi and poiCard.
        LocationTagView.setImageView(holder.agendaType, poi.getTag());

        holder.agendaName.setText(BussinessTools.getName(poi.getName_cn(), poi.getName_en()));
        // The anonymous listeners can only capture final locals, and poi was reassigned above, so
        // it is copied here.
        final Poi finalPoi = poi;
        holder.agendaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These keys and values must match what BackpackDetailsActivity reads from its
                // extras.
                bundle.putInt("backpack_detail_type", 1);
                bundle.putString("poi_id", finalPoi.getId());
                bundle.putInt("type", PoiDetalsFragment.TYPE_WITH_CARD);
                ActivityUtils.next(context, BackpackDetailsActivity.class, bundle);
            }
        });

        holder.agendaAddress.setText(poi.getAddress());
        final PoiCard finalPoiCard = poiCard;
        holder.agendaAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("poicard", finalPoiCard);
                ActivityUtils.next(context, CardPoiMapActivity.class, bundle);
            }
        });

        // Recomputes the same total as getItemCount(section), so it can tell whether this row is
        // the last one of the last day.
        int poisAllcount = 0;
        for (ActivityInAgenda activityInAgenda : lists.get(section).getActivities()) {
            poisAllcount += activityInAgenda.getPois().size();
        }
        // Only the final row of the whole list hides its lower line. Every other row shows it,
        // which also resets recycled holders.
        if (section == lists.size() - 1 && relativePosition == poisAllcount - 1) {
            holder.lineDown.setVisibility(View.INVISIBLE);
        } else {
            holder.lineDown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layout;
        // Headers get the header layout. Items and any unknown type fall back to the content
        // layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                layout = R.layout.item_backpack_agenda_header;
                break;
            case VIEW_TYPE_ITEM:
                layout = R.layout.item_backpack_agenda_content;
                break;
            default:
                layout = R.layout.item_backpack_agenda_content;
        }
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(layout,viewGroup,false);
        return new MainVH(v);
    }
}
