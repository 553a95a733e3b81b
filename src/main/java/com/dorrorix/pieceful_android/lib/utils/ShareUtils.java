/*
 * Shows a share dialog listing Sina Weibo, WeChat and WeChat Moments, and sends the stored message
 * through ShareSDK to whichever platform is tapped. The constructor initialises ShareSDK, builds
 * the dialog and its three-column grid, and shows it at once. share stores a message and reopens
 * the dialog. The adapter's click callback then maps the tapped position to one of three
 * near-identical builders, which copy the message's non-empty title, text and URL into platform
 * share parameters. Platform results return to the PlatformActionListener callbacks, which only
 * log.
 */
package com.dorrorix.pieceful_android.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatHelper;

import com.dorrorix.pieceful_android.lib.R;
import com.dorrorix.pieceful_android.lib.adapter.ShareAdapter;
import com.dorrorix.pieceful_android.lib.entity.primitive.ShareMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分享 Utils
 */
public class ShareUtils implements ShareAdapter.OnItemClickListener,PlatformActionListener{
    /**
     * Used to inflate views, read strings and decode the launcher icon.
     */
    private Context context;
    /**
     * Created once in init and reused for every share.
     */
    private Dialog mDialog;
    private View v;
    /**
     * Set by share and read by each platform builder on the next item click.
     */
    private ShareMessage shareMessage;

    /**
     * One grid row for ShareAdapter, holding an icon resource and a display label.
     */
    public class Share {
        private int iconID;
        private String typeName;

        public void setIconID(int iconID) {
            this.iconID = iconID;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getIconID() {
            return iconID;
        }

        public String getTypeName() {
            return typeName;
        }
    }


    public ShareUtils(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        // ShareSDK is initialised here, before any getPlatform call in the builders.
        ShareSDK.initSDK(context);
        List<Share> mShareList = new ArrayList<>();
        Share mSina = new Share();
        mSina.setIconID(R.drawable.ic_sina);
        mSina.setTypeName(context.getString(R.string.sina));
        // Insertion order sets the grid position: 0 is Sina Weibo, 1 is WeChat and 2 is Moments,
        // matching the switch in onItemClik.
        mShareList.add(mSina);

        Share mWechat = new Share();
        mWechat.setIconID(R.drawable.ic_wechat);
        mWechat.setTypeName(context.getString(R.string.wechat));
        mShareList.add(mWechat);

        Share mFriendsCircle = new Share();
        mFriendsCircle.setIconID(R.drawable.ic_wechat_circle);
        mFriendsCircle.setTypeName(context.getString(R.string.wechat_friends_circle));
        mShareList.add(mFriendsCircle);

        mDialog = new Dialog(context, R.style.AppDialogStyle);
        // The inflated layout becomes the dialog's content, and v keeps its root for the click
        // listener below.
        v = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        mDialog.setContentView(v);
        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.recycleview_share);
        Button mBtnCancel = (Button) v.findViewById(R.id.btn_share_cancel);

        // A click that reaches the root view closes the dialog, as the cancel button does.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // Three columns fit all three entries in one row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        ShareAdapter mAdapter = new ShareAdapter(context, mShareList);
        mRecyclerView.setAdapter(mAdapter);
        // This object receives item clicks, which drive onItemClik.
        mAdapter.setOnItemClickListener(this);
        // The dialog appears as soon as ShareUtils is constructed.
        mDialog.show();
    }

    public void share(ShareMessage msg){
        // A null message is ignored: the dialog stays closed and any earlier message is kept.
        if(msg!=null){
            shareMessage = msg;
            mDialog.show();
        }
    }

    @Override
    public void onItemClik(int position) {
        // Positions outside 0 to 2 start no share. Every click still dismisses the dialog after
        // the chosen share call is made.
        switch (position){
            case 0:
                shareSinaWeibo();
                break;
            case 1:
                shareWechat();
                break;
            case 2:
                shareWXFriendsCircle();
                break;
        }
        mDialog.dismiss();
    }

    /**
     * An empty title, content or URL stays unset. The launcher icon is decoded as the image and
     * the share type is a web page. Results come back through this object's listener callbacks.
     */
    private void shareSinaWeibo(){
        String title = shareMessage.getTitle();
        String content = shareMessage.getContent();
        String webPageUrl = shareMessage.getWebPageUrl();
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        if(!TextUtils.isEmpty(title)){
            sp.setTitle(title);
        }
        if(!TextUtils.isEmpty(content)){
            sp.setText(content);
        }
        if(!TextUtils.isEmpty(webPageUrl)){
            sp.setUrl(webPageUrl);
        }
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
        sp.setImageData(bm);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(this);
        sinaWeibo.share(sp);
    }

    /**
     * Same steps as shareSinaWeibo, using WechatHelper parameters and the WeChat platform.
     */
    private void shareWechat(){
        String title = shareMessage.getTitle();
        String content = shareMessage.getContent();
        String webPageUrl = shareMessage.getWebPageUrl();
        WechatHelper.ShareParams sp = new WechatHelper.ShareParams();
        if(!TextUtils.isEmpty(title)){
            sp.setTitle(title);
        }
        if(!TextUtils.isEmpty(content)){
            sp.setText(content);
        }
        if(!TextUtils.isEmpty(webPageUrl)){
            sp.setUrl(webPageUrl);
        }
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
        sp.setImageData(bm);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * Same steps again, using WechatMoments parameters to post to WeChat Moments.
     */
    private void shareWXFriendsCircle(){
        String title = shareMessage.getTitle();
        String content = shareMessage.getContent();
        String webPageUrl = shareMessage.getWebPageUrl();
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        if(!TextUtils.isEmpty(title)){
            sp.setTitle(title);
        }
        if(!TextUtils.isEmpty(content)){
            sp.setText(content);
        }
        if(!TextUtils.isEmpty(webPageUrl)){
            sp.setUrl(webPageUrl);
        }
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
        sp.setImageData(bm);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform friendsCircle = ShareSDK.getPlatform(WechatMoments.NAME);
        friendsCircle.setPlatformActionListener(this);
        friendsCircle.share(sp);
    }

    /**
     * Completion, error and cancel only pass a message to LogUtils.e and change no state.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        LogUtils.e("完成");
    }

    @Override
    public void onError(Platform platform, int errorCode, Throwable throwable) {
        LogUtils.e("错误i："+errorCode+"  msg: "+throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int action) {
        LogUtils.e("取消");
    }
}
