/*
 * Two parallel arrays map a tag number to its icon and its name string; every lookup passes
 * through index, which falls back to tag 0 for out-of-range values.
 */
package com.dorrorix.pieceful_android.lib.ui.common;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorrorix.pieceful_android.lib.R;

/**
 * 地点类型标签：类型0到6对应的图标与名称
 */
public class LocationTagView {

	/**
	 * Must keep the same length and order as NAMES, since index checks only ICONS.length.
	 */
	private static final int[] ICONS = {R.drawable.tag_all, R.drawable.tag_sight, R.drawable.tag_food,
			R.drawable.tag_shopping, R.drawable.tag_fun, R.drawable.tag_nature, R.drawable.tag_landmark};
	private static final int[] NAMES = {R.string.tag_all, R.string.tag_sight, R.string.tag_food,
			R.string.tag_shopping, R.string.tag_fun, R.string.tag_nature, R.string.tag_landmark};

	/**
	 * An unknown tag shows as tag 0.
	 */
	private static int index(int tag) {
		// For example, tag 7 or -1 becomes 0.
		return tag >= 0 && tag < ICONS.length ? tag : 0;
	}

	public static void setImageView(ImageView imageView, int tag) {
		imageView.setImageResource(ICONS[index(tag)]);
	}

	public static void setTagName(TextView textView, int tag) {
		textView.setText(getTagName(tag));
	}

	/**
	 * The string resource of the tag's name.
	 */
	public static int getTagName(int tag) {
		return NAMES[index(tag)];
	}
}
