/*
 * Shows one destination, either a city or a country, as chosen by intent extras. The screen has a
 * header with a cover image, a title, a parent-country link and a collapsible introduction, above
 * a list of cards. Start-up reads the destination package from the backpack model held in memory.
 * It fills the card list first and the header second, so an empty card list makes the introduction
 * open fully. Further cards come page by page from DestinationCardApi through the load-more
 * listener, using the current card count as the offset, and each response is handled in success.
 * Tapping the parent country reopens this same screen in country mode.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.DestinationAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.entity.DestinationCardModel;
import com.dorrorix.pieceful_android.lib.entity.DestinationDitailsModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.DefaultCard;
import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.entity.primitive.DestinationPackage;
import com.dorrorix.pieceful_android.lib.entity.primitive.Info;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.DestinationCardApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.ActivityUtils;
import com.dorrorix.pieceful_android.lib.utils.DensityUtil;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import me.fangx.haorefresh.HaoRecyclerView;
import me.fangx.haorefresh.LoadMoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DestinationDitailsActivity extends BaseActivity implements BaseApi.ApiHandle, LoadMoreListener {
    /**
     * TYPE_DESTINATION and DESTINATION_ID are the intent extra keys this screen reads; the two
     * TYPE_ values select city or country handling, and a value matching neither skips header
     * filling in initData.
     */
    public final static int TYPE_DESTINATION_CITY = 0;
    public final static int TYPE_DESTINATION_COUNTRY = 1;
    public final static String TYPE_DESTINATION = "type_destinal";
    public final static String DESTINATION_ID = "destination_id";
    @Bind(R.id.hao_recycleview_destination_details)
    HaoRecyclerView mRecyclerView;

    private int mCurrentType;
    private String mDestinationID;
    private View mHeadView;
    private TextView mTvIntroduction;
    private SimpleDraweeView mHeadImage;
    private LinearLayout mLinBelongs;
    private TextView mTvBlongs;
    private CheckBox mCheckBoxSeeMore;
    private int mShowDy;

    private DestinationAdapter mAdapter;
    /**
     * Card list shared with the adapter; stored cards and every server page are appended here, so
     * its size serves as the offset of the next page.
     */
    private List<Card> mCards = new ArrayList<>();
    private int mTotalDy;
    private String mCountryID;
    /**
     * Set from each card page response; it starts true so that the first load-more queries the
     * server.
     */
    private boolean mHasMore = true;
    /**
     * Number of cards held after the last append, sent as the start position of the next page
     * request; for example, 10 stored cards make the first request start at 10.
     */
    private int mLastCardPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_ditails);
        // Binding must come before initData, which uses mRecyclerView.
        ButterKnife.bind(this);
        setupToolbar();
        initData();
    }

    private void initData() {
        mCurrentType = getIntent().getIntExtra(TYPE_DESTINATION, TYPE_DESTINATION_CITY);
        mDestinationID = getIntent().getStringExtra(DESTINATION_ID);
        // The header is inflated without a parent, and getID searches only this header, so every
        // getID lookup must come after this inflate.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.layout_destination_details_head, null);
        mTvIntroduction = getID(R.id.tv_destination_introduction);
        mHeadImage = getID(R.id.img_destination_details);
        mLinBelongs = getID(R.id.lin_belongs);
        mTvBlongs = getID(R.id.tv_belongs);
        mTvBlongs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCountryID is set only by dealWithCity, so in country mode this click does
                // nothing.
                if (!TextUtils.isEmpty(mCountryID)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt(TYPE_DESTINATION, TYPE_DESTINATION_COUNTRY);
                    mBundle.putString(DESTINATION_ID, mCountryID);
                    ActivityUtils.next(DestinationDitailsActivity.this, DestinationDitailsActivity.class, mBundle);
                }
            }
        });
        mCheckBoxSeeMore = getID(R.id.checkbox_destination_more);
        // Default toggle that shows or hides the whole introduction and swaps the button text;
        // dealWithCountry replaces this listener when it shows a truncated text.
        mCheckBoxSeeMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvIntroduction.setVisibility(View.VISIBLE);
                    mCheckBoxSeeMore.setText(getString(R.string.hide));
                } else {
                    mTvIntroduction.setVisibility(View.GONE);
                    mCheckBoxSeeMore.setText(getString(R.string.see_more));
                }
            }
        });
        // The adapter holds mCards itself, so later appends need only notifyDataSetChanged.
        mAdapter = new DestinationAdapter(this, mCards);
        mAdapter.addHeadView(mHeadView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        final TextView mLoadCompleted = new TextView(this);
        mLoadCompleted.setText(getString(R.string.loading_completed));
        mLoadCompleted.setTextColor(getResources().getColor(R.color.text_gray_b));
        // getDimensionPixelSize already returns pixels, so the size is set in px units to avoid
        // scaling it a second time.
        mLoadCompleted.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources
                ().getDimensionPixelSize(R.dimen.text_size_14));
        mRecyclerView.setFootEndView(mLoadCompleted);
        mRecyclerView.setLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mShowDy = DensityUtil.dip2px(this, 220);

        boolean isExpand = false;

        // The data comes from the backpack model already in memory, not from the network; the
        // package is looked up by the destination ID from the intent.
        DestinationPackage destinationPackage = BackPackDetailManager.getDestinationDetail
                (BackpackInfoManager.Instance().getBackpackFullModel(), mDestinationID);
        ArrayList<Card> cards = destinationPackage.getCards();
        // Cards are added before the header is filled because their count decides isExpand: with
        // no cards, the introduction is shown in full and the toggle is hidden.
        dealWithCard(cards);
        if (cards.isEmpty()) {
            isExpand = true;
        }

        switch (mCurrentType) {
            case TYPE_DESTINATION_CITY:
                dealWithCity(destinationPackage.getDestination(), isExpand);
                break;
            case TYPE_DESTINATION_COUNTRY:
                dealWithCountry(destinationPackage.getDestination(), isExpand);
                break;
        }
    }


    /**
     * 设置头部图像数据
     *
     * @param picUrl
     */
    private void setHeadData(String picUrl, String country, String instroduction, boolean
            isExpand) {

        // The cover URL goes through getTranImageUrl and is then resized to the screen width by
        // 220 dp in pixels, so the request matches the header size.
        if (!TextUtils.isEmpty(picUrl)) {
            String url = ImageUtils.getTranImageUrl(picUrl);
            int mHeadWidth = DeviceUtils.getScreenWidth(this);
            int mHeadHeight = DensityUtil.dip2px(this, 220);
            String newUrl = ImageUtils.changeImageUrlSize(url, mHeadWidth, mHeadHeight);
            mHeadImage.setImageURI(Uri.parse(newUrl));
        }

        if (!TextUtils.isEmpty(country)) {
            // An empty country leaves the belongs text at its layout value.
            mTvBlongs.setText(country);
        }

        // setChecked runs the checkbox listener from initData when the state changes, setting
        // visibility and button text before the branches below settle them.
        mCheckBoxSeeMore.setChecked(isExpand);

        // Three cases: text present and collapsed hides the text behind a visible toggle; text
        // present and expanded shows the text and hides the toggle; no text hides the toggle and
        // leaves the introduction view as it was.
        if (!TextUtils.isEmpty(instroduction) && !isExpand) {
            mTvIntroduction.setVisibility(View.GONE);
            mTvIntroduction.setText(instroduction);
            mCheckBoxSeeMore.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(instroduction) && isExpand) {
            mTvIntroduction.setVisibility(View.VISIBLE);
            mTvIntroduction.setText(instroduction);
            mCheckBoxSeeMore.setVisibility(View.GONE);
        } else {
            mCheckBoxSeeMore.setVisibility(View.GONE);
        }
    }


    /**
     * City mode builds the introduction from the destination's default card JSON, falling back to
     * the plain introduction field. It shows the parent country as the belongs link and stores the
     * parent's ID for the click handler.
     */
    private void dealWithCity(Destination destination, boolean isExpand) {
        //这里是从本地获取的数据
        mLinBelongs.setVisibility(View.VISIBLE);
        String content = destination.getDefaultCard();
        String mIntroduction = "";
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONArray mArray = new JSONArray(content);
                // parseJson flattens nested tag/contents objects into text cards; "p" cards are
                // joined directly and other tags are set apart by blank lines, so a heading "Food"
                // followed by a "p" card "Rice" gives "Food\n\nRice".
                List<DefaultCard> mList = parseJson("", mArray);
                for (DefaultCard mDefaultCard : mList) {
                    if (TextUtils.equals(mDefaultCard.getTag(), "p")) {
                        mIntroduction += mDefaultCard.getContents();
                    } else if (!TextUtils.equals(mDefaultCard.getTag(), "p")) {
                        if (mIntroduction.isEmpty()) {
                            mIntroduction += mDefaultCard.getContents() + "\n\n";
                        } else {
                            mIntroduction += "\n\n" + mDefaultCard.getContents() + "\n\n";
                        }

                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON keeps whatever text was gathered so far; if that is empty, the
            // fallback below applies.
            e.printStackTrace();
        }

        String name_cn = destination.getName_cn();
        String name_en = destination.getName_en();
        String title = BussinessTools.getName(name_cn, name_en);
        navigationMiddle.setText(title);

        // destination.getParent() must be non-null here and when the country ID is read below.
        String mCountryName = BussinessTools.getName(destination.getParent()
                .getName_cn(), destination.getParent().getName_en());

        if (TextUtils.isEmpty(mIntroduction)) {
            mIntroduction = destination.getIntroduction();
        }
        setHeadData(destination.getCoverPic(), mCountryName, mIntroduction, isExpand);
        // Stored last, after the header is set, because the belongs click reads it.
        mCountryID = destination.getParent().getId();
    }


    /**
     * Country mode fills the header itself rather than through setHeadData. When cards exist
     * (isExpand false), it hides the belongs row and joins the introduction and each info title
     * and content into one text. That text is shown at two lines, and the toggle switches to the
     * full version.
     */
    private void dealWithCountry(Destination destination, boolean isExpand) {
        //这里是从本地获取的数据


        String name_cn = destination.getName_cn();
        String name_en = destination.getName_en();
        String title = BussinessTools.getName(name_cn, name_en);
        navigationMiddle.setText(title);

        if (!isExpand) {
            mTvIntroduction.setVisibility(View.VISIBLE);
            mLinBelongs.setVisibility(View.GONE);
            mCheckBoxSeeMore.setVisibility(View.VISIBLE);
            mTvIntroduction.setMaxLines(2);
            int padding = DensityUtil.dip2px(this, 15);
            mTvIntroduction.setPadding(padding, padding, padding, 0);
            String mContent = "";
            String mIntroduction = destination.getIntroduction();
            if (!TextUtils.isEmpty(mIntroduction)) {
                // Example: introduction "A" and one info titled "T" with content "C" give
                // "A\n\n\nT\nC\n\n".
                mContent += mIntroduction + "\n" + "\n" + "\n";
            }
            for (Info mInfo : destination.getInfos()) {
                mContent += mInfo.getTitle() + "\n" + mInfo.getContent() + "\n" + "\n";
            }

            String mContentCopy;
            // The collapsed text is cut at 200 characters, so a 350-character text shows its first
            // 200; shorter text is kept whole and is still capped at two lines.
            if (mContent.length() > 200) {
                mContentCopy = mContent.substring(0, 200);
            } else {
                mContentCopy = mContent;
            }
            mTvIntroduction.setText(mContentCopy);
            // Final copies let the listener below use both texts.
            final String finalMContent = mContent;
            final String finalMContentCopy = mContentCopy;
            // Replaces the listener set in initData, so in this mode the toggle changes the line
            // limit and the text instead of visibility and button text.
            mCheckBoxSeeMore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mTvIntroduction.setMaxLines(Integer.MAX_VALUE);
                        mTvIntroduction.setText(finalMContent);
                    } else {
                        mTvIntroduction.setMaxLines(2);
                        mTvIntroduction.setText(finalMContentCopy);
                    }
                }
            });
        } else {
            // With no cards, the plain introduction is shown in full and the toggle is hidden; the
            // infos are not included.
            mCheckBoxSeeMore.setVisibility(View.GONE);
            mTvIntroduction.setText(destination.getIntroduction());
        }
        // Same sizing as setHeadData: screen width by 220 dp converted to pixels.
        String mPicUrl = destination.getCoverPic();
        if (!TextUtils.isEmpty(mPicUrl)) {
            String url = ImageUtils.getTranImageUrl(mPicUrl);
            int mHeadWidth = DeviceUtils.getScreenWidth(this);
            int mHeadHeight = DensityUtil.dip2px(this, 220);
            String newUrl = ImageUtils.changeImageUrlSize(url, mHeadWidth, mHeadHeight);
            mHeadImage.setImageURI(Uri.parse(newUrl));
        }

    }

    /**
     * 处理卡片的部分
     *
     * @param cards
     */
    private void dealWithCard(List<Card> cards) {
        // Appends to the adapter's list and records the new size as the next page offset.
        mCards.addAll(cards);
        mAdapter.notifyDataSetChanged();
        mLastCardPosition = mCards.size();
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        if (responseObj instanceof DestinationDitailsModel) {
            switch (mCurrentType) {
                case TYPE_DESTINATION_CITY:

                    break;
                case TYPE_DESTINATION_COUNTRY:

                    break;
            }

        } else if (responseObj instanceof DestinationCardModel) {
            // A card page is appended after the existing cards, the load-more spinner is ended,
            // and the offset advances by the page size.
            DestinationCardModel model = (DestinationCardModel) responseObj;
            mHasMore = model.isHasMore();
            mCards.addAll(model.getCards());
            mAdapter.notifyDataSetChanged();
            mRecyclerView.loadMoreComplete();
            mLastCardPosition = mCards.size();
        }

    }

    @Override
    public void loadFinish() {
        dismissLoadingDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind, mRecyclerView is null, which onLoadMore checks for.
        ButterKnife.unbind(this);
    }


    /**
     * Unchecked cast to the caller's view type; the id must exist in the header layout, because
     * only mHeadView is searched.
     */
    private <T extends View> T getID(int id) {
        return (T) mHeadView.findViewById(id);
    }

    /**
     * 解析JSON数据
     *
     * @param array
     */
    private List<DefaultCard> parseJson(String tag, JSONArray array) {
        // Recursively flattens an array of tag/contents objects into cards. Each nested string
        // becomes a card built from the enclosing object's tag and the text, and the top-level
        // call passes an empty tag. For example, [{"tag":"p","contents":["Hi"]}] yields one card
        // with tag p and text Hi.
        List<DefaultCard> mList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject mJson = null;
                try {
                    // getJSONObject throws for a non-object element; the exception is swallowed,
                    // so mJson stays null and the element is read as text.
                    mJson = array.getJSONObject(i);
                } catch (Exception e) {
                }

                if (mJson == null) {
                    String str = array.getString(i);
                    DefaultCard mDefaultCard = new DefaultCard(tag, str);
                    mList.add(mDefaultCard);
                    // Only the first text element of an array is kept, because the loop stops
                    // here.
                    break;
                }
                // A missing tag or contents throws JSONException, which is caught below; the scan
                // of this array ends and the cards gathered so far are returned.
                String mTag = mJson.getString("tag");
                JSONArray mContentArray = mJson.getJSONArray("contents");
                mList.addAll(parseJson(mTag, mContentArray));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mList;
    }

    @Override
    public void onLoadMore() {
        if (mRecyclerView != null) {
            // The stored cards may be only the first ones, so the first load-more call asks the
            // server for the cards after them.
            if (!mHasMore) {
                // Tells the list that no more pages exist instead of sending a request.
                mRecyclerView.loadMoreEnd();
            } else {
                // The response arrives in success as a DestinationCardModel.
                DestinationCardApi.getInstance().getCards(getHttpClient(), this,
                        mDestinationID, mLastCardPosition);
            }
        }
    }
}
