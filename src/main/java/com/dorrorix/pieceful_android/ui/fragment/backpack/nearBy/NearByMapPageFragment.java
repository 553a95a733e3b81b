/*
 * Shows one nearby place and up to two of its cards on a page, built from a PoiCard passed in the
 * fragment arguments. onCreateView fills the views once, and setViewVisibile shows or hides the
 * card area according to the shared open flag in MapPoiOpen. A vertical fling on any page changes
 * that flag and posts a NearbyPoiEvent. Every page registered between onStart and onStop then
 * re-applies its visibility. Taps open BackpackDetailsActivity for the place or a card. The
 * navigation button offers an action sheet, gets the current location and opens a Baidu map
 * transit route, falling back to an install prompt when that fails.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.common.tools.MapPoiOpen;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.eventbus.NearbyPoiEvent;
import com.dorrorix.pieceful_android.lib.ui.common.LocationTagView;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the listener for both the navigation action sheet (onItemClick) and the location
 * lookup it starts (onLocation).
 */
public class NearByMapPageFragment extends Fragment implements OnItemClickListener, LocationTools.OnLocationListener {
    public static final String INTENT_PARA_MAPPOI = "mappoi";

    /**
     * Bound fields are set by ButterKnife.bind in onCreateView and nulled in onDestroyView. They
     * stay package-visible so the binder can write them.
     */
    @Bind(R.id.nearby_poi_arrow)
    ImageView arrow;
    @Bind(R.id.nearby_poi_location_tag)
    ImageView nearbyPoiLocationTag;
    @Bind(R.id.nearby_poi_name)
    TextView nearbyPoiName;
    @Bind(R.id.nearby_poi_address)
    TextView nearbyPoiAddress;
    @Bind(R.id.nearby_poi_view)
    LinearLayout nearbyPoiView;

    @Bind(R.id.nearby_poi_view_image)
    SimpleDraweeView nearbyPoiViewImage;
    @Bind(R.id.nearby_poi_view_name)
    TextView nearbyPoiViewName;
    @Bind(R.id.nearby_poi_view_tag_image)
    ImageView nearbyPoiViewTagImage;
    @Bind(R.id.nearby_poi_view_tag_name)
    TextView nearbyPoiViewTagName;
    @Bind(R.id.nearby_poi_view_card1)
    FrameLayout nearbyPoiViewCard1;
    @Bind(R.id.nearby_poi_card1)
    SimpleDraweeView nearbyPoiCard1;
    @Bind(R.id.nearby_poi_card1_title)
    TextView nearbyPoiCard1Title;
    @Bind(R.id.nearby_poi_view_card1_tags)
    LinearLayout nearbyPoiCard1Tags;
    @Bind(R.id.nearby_poi_view_card2)
    FrameLayout nearbyPoiViewCard2;
    @Bind(R.id.nearby_poi_card2)
    SimpleDraweeView nearbyPoiCard2;
    @Bind(R.id.nearby_poi_card2_title)
    TextView nearbyPoiCard2Title;
    @Bind(R.id.nearby_poi_view_card2_tags)
    LinearLayout nearbyPoiCard2Tags;
    @Bind(R.id.nearby_poi_see_more)
    TextView nearbyPoiSeeMore;

    /**
     * Set in onCreateView and read by every later handler, so none of them may run before the view
     * is created.
     */
    private PoiCard mPoiCard;
    /**
     * One detector is shared by the three touch listeners in handleTouch, so gesture state is
     * tracked in one place.
     */
    private GestureDetector gestureDetector;

    /**
     * Creating the fragment through this method is what supplies the argument. onCreateView reads
     * it unconditionally, and getArguments would return null for a fragment built without
     * setArguments.
     */
    public static NearByMapPageFragment newInstance(PoiCard poiCard) {
        Bundle args = new Bundle();
        args.putSerializable(INTENT_PARA_MAPPOI, poiCard);
        NearByMapPageFragment fragment = new NearByMapPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_map_page, container, false);
        // Binding must come before handleTouch, because handleTouch sets listeners on
        // nearbyPoiName and nearbyPoiAddress, which are null until bound.
        ButterKnife.bind(this, view);
        handleTouch(view);

        mPoiCard = (PoiCard) getArguments().getSerializable(INTENT_PARA_MAPPOI);

        Poi poi = mPoiCard.getPoi();
        LocationTagView.setImageView(nearbyPoiLocationTag, poi.getTag());
        nearbyPoiName.setText(BussinessTools.getName(poi.getName_cn(), poi.getName_en()));
        // TextUtils.isEmpty is true for both null and "", so the address is shown only when there
        // is no usable description.
        if (TextUtils.isEmpty(poi.getDescription())) {
            nearbyPoiAddress.setText(poi.getAddress());
        } else {
            nearbyPoiAddress.setText(poi.getDescription());
        }

        nearbyPoiViewImage.setImageURI(Uri.parse(poi.getCoverPic()));
        nearbyPoiViewName.setText(BussinessTools.getName(poi.getName_cn(), poi.getName_en()));
        LocationTagView.setImageView(nearbyPoiViewTagImage, poi.getTag());
        LocationTagView.setTagName(nearbyPoiViewTagName, poi.getTag());

        // Exactly one card fills slot 1, and two or more fill slots 1 and 2 from the first two
        // entries. For example, with three cards, cards 0 and 1 are drawn and the third is
        // reflected only by the see-more link. A null or empty list fills nothing.
        if (mPoiCard.getCards() != null) {
            if (mPoiCard.getCards().size() == 1) {
                nearbyPoiCard1.setImageURI(Uri.parse(mPoiCard.getCards().get(0).getThumbnail()));
                nearbyPoiCard1Title.setText(mPoiCard.getCards().get(0).getTitle());
                // Tags are appended to a freshly inflated layout on each onCreateView, so they do
                // not pile up across view recreation.
                for (String tag : mPoiCard.getCards().get(0).getTags()) {
                    addTag(inflater, tag, nearbyPoiCard1Tags);
                }
            } else if (mPoiCard.getCards().size() >= 2) {
                nearbyPoiCard1.setImageURI(Uri.parse(mPoiCard.getCards().get(0).getThumbnail()));
                nearbyPoiCard1Title.setText(mPoiCard.getCards().get(0).getTitle());
                for (String tag : mPoiCard.getCards().get(0).getTags()) {
                    addTag(inflater, tag, nearbyPoiCard1Tags);
                }

                nearbyPoiCard2.setImageURI(Uri.parse(mPoiCard.getCards().get(1).getThumbnail()));
                nearbyPoiCard2Title.setText(mPoiCard.getCards().get(1).getTitle());
                for (String tag : mPoiCard.getCards().get(1).getTags()) {
                    addTag(inflater, tag, nearbyPoiCard2Tags);
                }
            }
        }

        // Applies the current flag now, since events posted before onStart reach this page only
        // through this initial call.
        setViewVisibile();

        return view;
    }

    /**
     * Inflates one tag item, maps the tag to an icon and a name, and appends it to the given row.
     * Each tag must be a decimal integer string, or Integer.parseInt throws and onCreateView
     * fails.
     */
    private void addTag(LayoutInflater inflater, String tag, LinearLayout linearLayout) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels in left, top, right, bottom order, giving a 20 px gap after each
        // tag.
        param.setMargins(0, 0, 20, 0);

        // With a null parent, the item's own root layout params are not applied, so param supplies
        // them when the item is added.
        View itemTagView = inflater.inflate(R.layout.item_tag, null);

        ImageView tagImage = (ImageView) itemTagView.findViewById(R.id.tag_image);
        LocationTagView.setImageView(tagImage, Integer.parseInt(tag));

        TextView tagName = (TextView) itemTagView.findViewById(R.id.tag_name);
        LocationTagView.setTagName(tagName, Integer.parseInt(tag));

        linearLayout.addView(itemTagView, param);
    }

    /**
     * Feeds touches on the root, the name and the address into the same detector, so a tap or
     * fling starting on any of them is handled the same way.
     */
    private void handleTouch(View view) {
        gestureDetector = new GestureDetector(getContext(), new SimpleGestureListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Because onDown always returns true, this returns true for the down event, and
                // the view keeps receiving the rest of the gesture.
                return gestureDetector.onTouchEvent(event);
            }
        });
        nearbyPoiName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        nearbyPoiAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * The event's boolean is not read; the shared flag, which the fling handler sets before
     * posting, is re-read instead. The page that posted the event receives it too.
     */
    @Subscribe
    public void onMessageEvent(NearbyPoiEvent event) {
        setViewVisibile();
    }

    /**
     * 根据CARD个数决定展示的view
     */
    private void setViewVisibile() {
        // Only the views of the matching case are changed, and the closed branch hides exactly
        // what the open branch shows. For example, with three cards, opening shows both card
        // frames and see more. With zero cards or a null list, the place summary view is toggled
        // instead.
        if (MapPoiOpen.Instance().isOpenCard()) {
            arrow.setImageResource(R.drawable.arrow_down_small_grey);

            if (mPoiCard.getCards() != null) {
                if (mPoiCard.getCards().size() == 1) {
                    nearbyPoiViewCard1.setVisibility(View.VISIBLE);
                    nearbyPoiCard1.setVisibility(View.VISIBLE);
                } else if (mPoiCard.getCards().size() == 2) {
                    nearbyPoiViewCard1.setVisibility(View.VISIBLE);
                    nearbyPoiViewCard2.setVisibility(View.VISIBLE);
                } else if (mPoiCard.getCards().size() > 2) {
                    nearbyPoiViewCard1.setVisibility(View.VISIBLE);
                    nearbyPoiViewCard2.setVisibility(View.VISIBLE);
                    nearbyPoiSeeMore.setVisibility(View.VISIBLE);
                } else {
                    nearbyPoiView.setVisibility(View.VISIBLE);
                }
            } else {
                nearbyPoiView.setVisibility(View.VISIBLE);
            }

        } else {
            arrow.setImageResource(R.drawable.arrow_right_small_grey);

            if (mPoiCard.getCards() != null) {
                if (mPoiCard.getCards().size() == 1) {
                    nearbyPoiViewCard1.setVisibility(View.GONE);
                    nearbyPoiCard1.setVisibility(View.GONE);
                } else if (mPoiCard.getCards().size() == 2) {
                    nearbyPoiViewCard1.setVisibility(View.GONE);
                    nearbyPoiViewCard2.setVisibility(View.GONE);
                } else if (mPoiCard.getCards().size() > 2) {
                    nearbyPoiViewCard1.setVisibility(View.GONE);
                    nearbyPoiViewCard2.setVisibility(View.GONE);
                    nearbyPoiSeeMore.setVisibility(View.GONE);
                } else {
                    nearbyPoiView.setVisibility(View.GONE);
                }
            } else {
                nearbyPoiView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A single tap opens the place detail, and vertical flings open or close the card area on all
     * registered pages.
     */
    private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Compared against MotionEvent coordinates, so the distance is in pixels.
         */
        final int FLING_MIN_DISTANCE = 10;

        /**
         * Runs on every single tap anywhere the detector listens; the super call returns false.
         */
        public boolean onSingleTapUp(MotionEvent e) {
            showPoiDetail();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // GestureDetector reports a gesture only after onDown returns true, so without this no
            // taps or flings would be detected.
            return true;
        }

        // Fling 轻弹、掷
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Branch order matters. A fling with dx=50 and dy=80 but a larger horizontal velocity
            // lands in the first, empty branch, so nothing happens. A fling with dx=3 and dy=40
            // skips the horizontal branches and closes the cards.
            float x = e2.getX() - e1.getX();
            float y = e2.getY() - e1.getY();
            if (x > FLING_MIN_DISTANCE && Math.abs(velocityX) > Math.abs(velocityY)) {

            } else if (x < -FLING_MIN_DISTANCE && Math.abs(velocityX) > Math.abs(velocityY)) {

            } else if (y > FLING_MIN_DISTANCE) {
                // The flag is set before posting because EventBus's default delivery calls
                // subscribers on the posting thread during post, and they read the flag right
                // away.
                MapPoiOpen.Instance().setIsOpenCard(false);
                EventBus.getDefault().post(new NearbyPoiEvent(false));
            } else if (y < -FLING_MIN_DISTANCE) {
                MapPoiOpen.Instance().setIsOpenCard(true);
                EventBus.getDefault().post(new NearbyPoiEvent(true));
            }

            // Claims every fling, including the ignored horizontal ones.
            return true;
        }
    }

    /**
     * Clicking the summary view or see more does the same thing as a single tap.
     */
    @OnClick({R.id.nearby_poi_view, R.id.nearby_poi_see_more})
    public void onClickPoiName(View view) {
        showPoiDetail();
    }

    /**
     * Type 1 with poi_id asks for the place detail; onClickCard uses type 0 with card_id for a
     * card.
     */
    private void showPoiDetail() {
        Bundle bundle = new Bundle();
        bundle.putInt("backpack_detail_type", 1);
        bundle.putString("poi_id", mPoiCard.getPoi().getId());
        ActivityUtils.next(getContext(), BackpackDetailsActivity.class, bundle);
    }

    /**
     * The card index follows the clicked frame's id. The index must exist in the card list, and
     * setViewVisibile shows a frame only when there are enough cards.
     */
    @OnClick({R.id.nearby_poi_view_card1, R.id.nearby_poi_view_card2})
    public void onClickCard(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.nearby_poi_view_card1:
                bundle.putInt("backpack_detail_type", 0);
                bundle.putString("card_id", mPoiCard.getCards().get(0).getId());
                ActivityUtils.next(getContext(), BackpackDetailsActivity.class, bundle);
                break;
            case R.id.nearby_poi_view_card2:
                bundle.putInt("backpack_detail_type", 0);
                bundle.putString("card_id", mPoiCard.getCards().get(1).getId());
                ActivityUtils.next(getContext(), BackpackDetailsActivity.class, bundle);
                break;
        }
    }

    @OnClick(R.id.nearby_poi_navigation)
    public void onClickNavi() {
        // Builds a one-entry action sheet (Baidu map) plus cancel, with this fragment as the
        // listener that receives the chosen position.
        new AlertView(getResources().getString(R.string.start_navi), null,
                getResources().getString(R.string.cancel),
                null,
                new String[]{getResources().getString(R.string.baidu_map)},
                getContext(),
                AlertView.Style.ActionSheet, this).show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the only map entry; any other position does nothing.
        if (position == 0) {
            // A new LocationTools is made for each request, and its result arrives in onLocation.
            LocationTools locationTools = new LocationTools();
            locationTools.setOnLocationListener(this);
            locationTools.startLocation(getContext());
        }
    }

    @Override
    public void onLocation(LatLng mCurrLoc) {
        // A fix after the page is gone starts no navigation.
        if (isAdded()) {
            startNavi(mCurrLoc);
        }
    }

    /**
     * The current location is used as the start point unchanged, while the place's coordinates are
     * converted by google2baidu before becoming the end point.
     */
    private void startNavi(LatLng mCurrLoc) {
        LatLng pt2 = new LatLng(mPoiCard.getPoi().getLatitude(), mPoiCard.getPoi().getLongitude());
        RouteParaOption para = new RouteParaOption()
                .startPoint(mCurrLoc)
                .startName(getResources().getString(R.string.location))
                .endPoint(BussinessTools.google2baidu(pt2))
                .endName(BussinessTools.getName(mPoiCard.getPoi().getName_cn(), mPoiCard.getPoi().getName_en()))
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);

        // Any exception while opening the route is treated as Baidu map being unavailable: it is
        // logged and the install prompt is shown.
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, getContext());
        } catch (Exception e) {
            e.printStackTrace();
            showDialog();
        }
    }

    /**
     * The positive button dismisses the dialog and calls OpenClientUtil.getLatestBaiduMapApp. The
     * negative button only dismisses it.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(getActivity());
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so visibility events reach only started pages;
        // registering the same instance twice would make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is destroyed; mPoiCard is kept, and
        // onCreateView sets it again on the next view.
        ButterKnife.unbind(this);
    }
}
