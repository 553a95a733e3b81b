/*
 * Operations a card details presenter calls to fill the screen: background image, title, parsed
 * content, comment count, tags and the card itself.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.cardDetals.view;

import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.CardContent;

import java.util.List;

public interface CardDetailsView {

    // 背景图
    void setBackground(String url);

    // 标题
    void setHeadText(String text);

    // 内容
    void showData(List<CardContent> list);

    // 评论数
    void setCommentCount(int count);

    // 标签
    void addTags(List<String> tags);

    // card 本身
    void setCard(Card card);
}
