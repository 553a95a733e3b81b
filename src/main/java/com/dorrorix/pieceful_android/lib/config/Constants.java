/*
 * Gathers app-wide constants: two folder paths under the external storage root, plus a log tag and
 * a set of string keys. The paths are built once, when the class is first loaded.
 * UPLOAD_CACHE_PATH is not final, so code elsewhere may reassign it at runtime, and that change is
 * seen by every later reader.
 */
package com.dorrorix.pieceful_android.lib.config;

import android.os.Environment;

/***
 *      * 常量类
 */
public class Constants {

    /** 下载图片路径地址 */
    public static final String downLoadFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorrorix/";
    /** 上传图片路径地址 */
    public static String UPLOAD_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorrorix/cache/";

    public static final String LS_LOG_TAG = "dorrorix_log";
    public static final String LS_FIRST_USE_APP = "first_use_app";// 首次使用APP Key值
    public static final String LS_FIRST_ENTRY_APP = "first_entry_app";// 首次进入APP Key值

    public static final String LS_REMOVE_SAMPLE_BACKPACK = "remove_sample_backpack";
    public static final String LOCAL_BACKPACK_LIST = "local_backpack_list";
    // 需要更新本地背包的显示列表
    public static final String UPDATE_BACKPACK_LIST = "update_backpack_list";

    public static final String LS_MAP_LATN = "latN";
    public static final String LS_MAP_LATS = "latS";
    public static final String LS_MAP_LNGE = "lngE";
    public static final String LS_MAP_LNGW = "lngW";
}
