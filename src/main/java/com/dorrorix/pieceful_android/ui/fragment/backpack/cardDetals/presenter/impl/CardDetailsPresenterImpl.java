/*
 * Loads one card from the server and fills the card details view with it. getData shows a loading
 * dialog and calls CardDetailsApi with the card id. It hands the returned model's card to setView
 * and dismisses the dialog in loadFinish. setView fills the background, title, parsed content,
 * comment count, tags and the card itself, then builds a ShareMessage from the title, the first
 * content entry and a share link. parseData turns the card's JSON content into a flat list of
 * CardContent entries, recursing into nested elements. The view passed in must be a
 * CardDetailsFragment, because the dialog calls and the share message cast it to that class.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.impl;

import android.text.TextUtils;

import com.dorrorix.pieceful_android.lib.entity.CardDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.CardContent;
import com.dorrorix.pieceful_android.lib.entity.primitive.ShareMessage;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.CardDetailsApi;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.CardDetailsFragment;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.presenter.CardDetailsPresenter;
import com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.view.CardDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardDetailsPresenterImpl implements CardDetailsPresenter {

    private CardDetailsView mDetailsView;


    public CardDetailsPresenterImpl(CardDetailsView cardDetailsView) {
        mDetailsView = cardDetailsView;
    }

    @Override
    public void getData(AsyncHttpClient client,String cardID) {
        ((CardDetailsFragment)mDetailsView).showLoadingDialog();
        CardDetailsApi.getInstance().getCardDetails(client, new BaseApi.ApiHandle() {
            @Override
            public void success(int statusCode, Object responseObj) {
                // The response is cast without a check, so any other response type throws
                // ClassCastException here.
                CardDetailsModel model = (CardDetailsModel) responseObj;
                setView(model.getCard());
            }

            @Override
            public void loadFinish() {
                ((CardDetailsFragment)mDetailsView).dismissLoadingDialog();
            }
        },cardID);

    }

    @Override
    @SuppressWarnings("All")
    public void setView(Card card) {

        String mShareTitle;
        String mShareContent;
        String mShareWebPageUrl;
        String title = card.getTitle();

        String url = card.getThumbnail();
        // A null or empty thumbnail leaves the background untouched; otherwise the URL is first
        // rewritten by ImageUtils.getTranImageUrl.
        if (!TextUtils.isEmpty(url)) {
            url = ImageUtils.getTranImageUrl(url);
            mDetailsView.setBackground(url);
        }

        if (!TextUtils.isEmpty(title)) {
            mDetailsView.setHeadText(title);
        }
        //添加卡片内容
        List<CardContent> mCardContents = new ArrayList<>();
        String content = card.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Top-level elements are parsed with "" as their parent tag, and the view receives
            // content only when the card has some.
            mCardContents.addAll(parseData("", content));
            mDetailsView.showData(mCardContents);
        }
        int commentCount = card.getCommentCnt();
        mDetailsView.setCommentCount(commentCount);

        List<String> mTags = card.getTags();
        mDetailsView.addTags(mTags);
        mDetailsView.setCard(card);

        // 填充分享卡片信息
        mShareTitle = title;
        // The share text is the contents of the first parsed entry, whatever its tag, or "" when
        // nothing was parsed; the share title is the raw title even when it was empty and not
        // shown.
        mShareContent = mCardContents.isEmpty() ? "" : mCardContents.get(0).getContents();
        // The card id fills the single %s path segment of the share link.
        mShareWebPageUrl = String.format("http://www.cardshare.example/card/%s/share", card.getId());
        ShareMessage mShareMessage = new ShareMessage();
        mShareMessage.setTitle(mShareTitle);
        mShareMessage.setContent(mShareContent);
        mShareMessage.setWebPageUrl(mShareWebPageUrl);
        ((CardDetailsFragment) mDetailsView).setShareMessage(mShareMessage);
    }

    /**
     * Recursively flattens a JSON array string into CardContent entries. An object tagged img
     * whose attributes hold src becomes an image entry, but an img whose attributes lack src adds
     * nothing. An img with no attributes is treated like any other tag: its contents are parsed
     * again with that tag as parent, and it adds nothing if it has no contents. A non-object
     * element, or an object without a tag, becomes a text entry under the parent tag.
     */
    public static List<CardContent> parseData(String tag,String introduction) {

        List<CardContent> list = new ArrayList<CardContent>();
        try {
            JSONArray array = new JSONArray(introduction);
            for (int i = 0; i < array.length(); i++) {
                String jsonStr = array.getString(i);
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws when tag is missing, which sends the element to the catch
                    // below as plain text.
                    String tagName = jsonObject.getString("tag");
                    if(TextUtils.equals(tagName, "img") && jsonObject.has("attributes")){
                        JSONObject jsonAttributes = jsonObject.getJSONObject("attributes");
                        if(jsonAttributes.has("src")){
                            String imgUrl = jsonAttributes.getString("src");
                            CardContent contentTag = new CardContent();
                            contentTag.setTag(tagName);
                            contentTag.setImgUrl(imgUrl);
                            list.add(contentTag);
                        }
                    }else {
                        if (jsonObject.has("contents")){
                            String contents = jsonObject.getString("contents");
                            // getString returns a nested array as JSON text. For example,
                            // [{"tag":"p","contents":["Hi&nbsp;there"]}] recurses with tag p, and
                            // the inner string fails to parse as an object, so it becomes a p
                            // entry with the text Hithere.
                            list.addAll(parseData(tagName,contents));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached for plain text or an untagged object; the entry takes the parent's
                    // tag.
                    CardContent contentTag = new CardContent();
                    contentTag.setTag(tag);
                    // Strips the &nbsp; entity and turns &amp; back into "&"; other semicolons stay.
                    contentTag.setContents(jsonStr.replace("&nbsp;","").replace("&amp;","&").trim());
                    list.add(contentTag);
                }
            }
        } catch (JSONException e) {
            // A string that is not a JSON array yields an empty list, so a contents value that is
            // not an array adds nothing in the recursive case.
            e.printStackTrace();
        }
        return list;
    }
}
