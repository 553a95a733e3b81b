/*
 * Pages a list of image file paths into full-screen zoomable PhotoView pages for a ViewPager.
 * instantiateItem builds and attaches a page per position, and destroyItem detaches it again.
 * notifyDataSetChanged and getItemPosition share mChildCount so that a data refresh makes the
 * pager rebuild its existing pages.
 */
package com.dorrorix.pieceful_android.lib.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorrorix.pieceful_android.lib.R;
import com.dorrorix.pieceful_android.lib.utils.DeviceUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotosAdapter extends PagerAdapter {

	/**
	 * Used by Picasso for loading, while each PhotoView is built from the container's own context.
	 */
	private Context context;
	/**
	 * The paths are held by reference, so changes to the caller's list show up after
	 * notifyDataSetChanged.
	 */
	private List<String> mPicPaths;
	/**
	 * Number of coming getItemPosition calls that must still answer POSITION_NONE after a refresh.
	 */
	private int mChildCount = 0;
	private int mScreenWidth;
	private int mScreenHeight;

	public PhotosAdapter(Context context, List<String> paths) {
		this.context = context;
		this.mPicPaths = paths;
		// Screen size is read once here; Picasso resizes every image to it and centre-crops the
		// result.
		mScreenWidth = DeviceUtils.getScreenWidth(context);
		mScreenHeight = DeviceUtils.getScreenHeight(context);
	}

	@Override
	public int getCount() {
		// A null path list gives an empty pager rather than an exception.
		return mPicPaths == null ? 0 : mPicPaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(container.getContext());
		String path = mPicPaths.get(position);
		File file = new File(path);
		// Paths with no file behind them get the error drawable directly, so Picasso never sees
		// them.
		if (file.exists()) {
			Picasso.with(context).load(file)
					.placeholder(R.drawable.default_error)
					.tag("me.nereo.multi_image_selector.MultiImageSelectorFragment")
					.resize(mScreenWidth, mScreenHeight).centerCrop()
					.into(photoView);
		} else {
			photoView.setImageResource(R.drawable.default_error);
		}
		container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return photoView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void notifyDataSetChanged() {
		// Arms the counter with the current count; for example, 3 paths means the next 3
		// getItemPosition calls return POSITION_NONE.
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells ViewPager to destroy and recreate the page. A plain refresh would
		// otherwise keep the old views, because the default answer treats every page as unchanged.
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

}
