/*
 * Shows the user's backpacks in a RecyclerView followed by one footer row. Each content row loads
 * a resized picture, joins destination names and wires two taps. The image opens
 * BackpackInfoActivity. The wrench either offers to hide the sample backpack or opens
 * BackpackSettingActivity for a result. Binding also reads BackpackStorageManager to show download
 * and update marks, and it writes the whole list back to storage once the last backpack is bound.
 * The context must be an Activity, and for the sample row it must be a BackpackListActivity.
 */
package com.dorrorix.pieceful_android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackStorageManager;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.BackpackListModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.lib.utils.SharedPreferencesUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackListActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackSettingActivity;

import java.util.ArrayList;

public class BackpackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * The list reference is stored as given and mutated in place, so the caller and getLists see
     * the same list.
     */
    private ArrayList<Backpack> lists;

    public BackpackAdapter(Context context, ArrayList<Backpack> lists) {
        this.context = context;
        this.lists = lists;
    }

    public ArrayList<Backpack> getLists() {
        return lists;
    }

    public void addBackpack(Backpack backpack) {
        this.lists.add(backpack);
        notifyDataSetChanged();
    }

    /**
     * Inserts the new backpacks at the front and keeps their order. For example, [C] plus [A, B]
     * becomes [A, B, C].
     */
    public void addBackpackList(ArrayList<Backpack> lists) {
        this.lists.addAll(0, lists);
        notifyDataSetChanged();
    }

    public void clearBackpackList() {
        this.lists.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to lists.size() is the footer. With 3 backpacks, positions 0 to 2 are
        // content and position 3 is the bottom row. With an empty list, position 0 is the footer.
        return position != lists.size() ? ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal() : ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This stays null only for a view type other than the two enum ordinals, and
        // getItemViewType returns only those two.
        RecyclerView.ViewHolder tempViewHolder = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_CONTENT.ordinal()) {
            //内容布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack, viewGroup, false);
            tempViewHolder = new ContentViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_BOTTOM.ordinal()) {
            //底部布局
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_backpack_bottom, viewGroup, false);
            tempViewHolder = new FooterViewHolder(view);
        }
        return tempViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ContentViewHolder) {
        ContentViewHolder contentViewHolder = (ContentViewHolder)viewHolder;
        final Backpack backpack = lists.get(position);
        // Chooses between the cover and route pictures, then asks for an 800 by 400 version of the
        // URL. The same url is later handed to the settings screen.
        final String url = ImageUtils.changeImageUrlSize(BussinessTools.getBackpackPic(backpack.getCoverPic(),backpack.getRoutePic()), 800, 400);
        contentViewHolder.backpackListItemImageView.setImageURI(Uri.parse(url));
        contentViewHolder.backpackListItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is checked again at tap time, so a row bound
                // before the list shrank past that position opens nothing.
                if (position < lists.size()) {
                    Intent intent = new Intent(context, BackpackInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("backpack", backpack);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.dialog_share_in, R.anim.down_out);
                }
            }
        });
        contentViewHolder.backpackListItemName.setText(backpack.getName());
        // With no destinations the city text is cleared, so a recycled row shows no earlier
        // backpack's cities.
        if (backpack.getDestinations().size() != 0) {
            // Prefixes each name with a comma and then drops the first character. For example,
            // Paris and Rome give ",Paris,Rome", which becomes "Paris,Rome".
            String citys = "";
            for (Destination dest : backpack.getDestinations()) {
                citys += "," + BussinessTools.getName(dest.getName_cn(), dest.getName_en());
            }
            contentViewHolder.backpackListItemCitys.setText(citys.substring(1));
        } else {
            contentViewHolder.backpackListItemCitys.setText("");
        }
        contentViewHolder.backpackListItemDepart.setText(backpack.getDepart());
        // Sample backpacks get a trash icon that hides them; other backpacks get a wrench that
        // opens settings. Both branches set the icon and the listener because holders are reused.
        if (backpack.isSample()) {
            contentViewHolder.backpackListItemWrench.setImageResource(R.drawable.trash_sample);
            contentViewHolder.backpackListItemWrench.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertView(context.getResources().getString(R.string.notice), context.getResources().getString(R.string.delete_comfirm),
                            context.getResources().getString(R.string.cancel), new String[]{context.getResources().getString(R.string.sure)},
                            null, context, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // This position shadows the adapter's position and is the dialog
                            // button index: 0 is the first entry of the String array, the sure
                            // button.
                            if (position == 0) {
                                // Only a preference flag is stored here. The list activity's
                                // refreshView then rebuilds the list, which is why context must be
                                // a BackpackListActivity.
                                SharedPreferencesUtils.setParam(context, "remove_sample_backpack", true);
                                ((BackpackListActivity) context).refreshView();
                            }
                        }
                    }).show();
                }
            });
        } else {
            contentViewHolder.backpackListItemWrench.setImageResource(R.drawable.wrench);
            contentViewHolder.backpackListItemWrench.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Hands the resized image URL, id, name and departure to the settings screen.
                    // The result comes back under OPEN_BACKPACK_SETTING_ACTIVITY_REQUEST_CODE.
                    bundle.putString("backpack_pic_url", url);
                    bundle.putString("backpack_id", backpack.getId());
                    bundle.putString("backpack_pic_name", backpack.getName());
                    bundle.putString("backpack_pic_depart", backpack.getDepart());
                    Intent intent = new Intent(context, BackpackSettingActivity.class);
                    intent.putExtras(bundle);
                    ((Activity) context).startActivityForResult(intent, BackpackListActivity.OPEN_BACKPACK_SETTING_ACTIVITY_REQUEST_CODE);
                }
            });
        }

            boolean isDownload = BackpackStorageManager.checkBackpackInListString(context, backpack.getId());
            if (isDownload) {
                contentViewHolder.downloadBook.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.downloadBook.setVisibility(View.GONE);
            }

            // Compares this backpack against the copy saved at the last full bind. Ids match
            // ignoring case, and the first match ends the search. If the stored version is lower,
            // a newer version has appeared: stored 2 and current 3 set isUpdateNow. If nothing is
            // saved or no id matches, isUpdateNow stays false.
            boolean isUpdateNow = false;
            BackpackListModel backpackListModel = BackpackStorageManager.getBackpackList(context);
            if (backpackListModel != null) {
                for (Backpack backpackTemp : backpackListModel.getBackpacks()) {
                    if (backpackTemp.getId().equalsIgnoreCase(backpack.getId())) {
                        if (backpack.getVersion() > backpackTemp.getVersion()) {
                            isUpdateNow = true;
                        }
                        break;
                    }
                }
            }
            boolean isUpdate = BackpackStorageManager.checkBackpackUpdateInListString(context, backpack.getId());
            // The dot needs the backpack to be downloaded plus either a version bump seen now or a
            // positive checkBackpackUpdateInListString result. Whenever the dot shows, the id is
            // passed to saveBackpackUpdateListString.
            if ((isUpdateNow && isDownload) || (isUpdate && isDownload)) {
                contentViewHolder.backpackListItemWrenchPoint.setVisibility(View.VISIBLE);
                BackpackStorageManager.saveBackpackUpdateListString(context, backpack.getId());
            } else {
                contentViewHolder.backpackListItemWrenchPoint.setVisibility(View.GONE);
            }
    }else if (viewHolder instanceof FooterViewHolder){
        }
        // Once the last backpack is bound, the current list is saved, so the next version
        // comparison uses these versions. With 3 backpacks this runs at position 2, not at footer
        // position 3. With an empty list the target is -1, so nothing is saved.
        if (position == lists.size() - 1){
            BackpackListModel backpackListModel = new BackpackListModel();
            backpackListModel.setBackpacks(lists);
            BackpackStorageManager.saveBackpackList(context, backpackListModel);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the footer, so an empty list still shows the footer row.
        return lists.size() + 1;
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.backpack_list_item_imageView)
        SimpleDraweeView backpackListItemImageView;
        @Bind(R.id.backpack_list_item_name)
        TextView backpackListItemName;
        @Bind(R.id.backpack_list_item_citys)
        TextView backpackListItemCitys;
        @Bind(R.id.backpack_list_item_depart)
        TextView backpackListItemDepart;
        @Bind(R.id.backpack_list_item_wrench)
        ImageView backpackListItemWrench;
        @Bind(R.id.backpack_list_item_wrench_point)
        ImageView backpackListItemWrenchPoint;
        @Bind(R.id.downloadbook)
        ImageView downloadBook;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The ordinals, 0 for content and 1 for bottom, serve as the view type values. getItemViewType
     * and onCreateViewHolder both read them, so reordering the constants stays consistent.
     */
    private enum ITEM_TYPE{
        ITEM_TYPE_CONTENT,
        ITEM_TYPE_BOTTOM
    }

    /**
     * Holder for the single bottom row inflated from item_backpack_bottom; onBindViewHolder sets
     * nothing on it.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.backpack_bottom)
        TextView backpackBottom;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
