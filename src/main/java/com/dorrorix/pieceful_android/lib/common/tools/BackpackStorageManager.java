/*
 * Keeps a local copy of backpacks. Whole objects are written with Java serialization as files in
 * the external cache directory: one file for the list and one per downloaded backpack. Two id
 * strings in SharedPreferences record which backpacks are downloaded and which have updates
 * waiting. A missing file and a failed read both come back as null from readObject, and
 * getBackpackList turns that null into an empty model.
 */
package com.dorrorix.pieceful_android.lib.common.tools;

import android.content.Context;

import com.dorrorix.pieceful_android.lib.config.Constants;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackListModel;
import com.dorrorix.pieceful_android.lib.utils.ImagePipelineConfigFactory;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;
import com.dorrorix.pieceful_android.lib.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * 背包的本地副本：背包列表与已下载的完整背包存于缓存目录，已下载和待更新的背包id存于
 * SharedPreferences（以逗号分隔）
 */
public class BackpackStorageManager {

    /**
     * File names: the list file, and a prefix that is joined with the backpack id to name each
     * detail file, for example "backpack_detail_" + "42" gives backpack_detail_42.
     */
    private static final String BACKPACK_LIST = "backpack_list";
    private static final String BACKPACK_DETAIL = "backpack_detail_";

    /**
     * Replaces any earlier list file. Failures are only printed, so the caller cannot tell whether
     * the save worked.
     */
    public static void saveBackpackList(Context context, BackpackListModel backpackListModel) {
        writeObject(context, BACKPACK_LIST, backpackListModel);
    }

    /**
     * The stored list, or an empty one when none was saved.
     */
    public static BackpackListModel getBackpackList(Context context) {
        BackpackListModel model = (BackpackListModel) readObject(context, BACKPACK_LIST);
        return model == null ? new BackpackListModel() : model;
    }

    /**
     * The downloaded full backpack, or null when it is not stored.
     */
    public static BackpackFullModel getBackpackDetail(Context context, String backpackId) {
        // Also returns null when the file exists but cannot be read or deserialized.
        return (BackpackFullModel) readObject(context, BACKPACK_DETAIL + backpackId);
    }

    /**
     * Whether the backpack was downloaded.
     */
    public static boolean checkBackpackInListString(Context context, String backpackId) {
        return checkInListString(context, Constants.LOCAL_BACKPACK_LIST, backpackId);
    }

    public static boolean checkBackpackUpdateInListString(Context context, String backpackId) {
        return checkInListString(context, Constants.UPDATE_BACKPACK_LIST, backpackId);
    }

    /**
     * Marks the backpack as having an update to download.
     */
    public static void saveBackpackUpdateListString(Context context, String backpackId) {
        // The check stops the same id from being appended twice.
        if (!checkBackpackUpdateInListString(context, backpackId)) {
            String ids = (String) SharedPreferencesUtils.getParam(context, Constants.UPDATE_BACKPACK_LIST, "");
            // Each id is stored followed by a comma, so the string grows from "" to "a1," and then
            // to "a1,b2,". The trailing comma does no harm because split drops trailing empty
            // strings.
            SharedPreferencesUtils.setParam(context, Constants.UPDATE_BACKPACK_LIST, ids + backpackId + ",");
        }
    }

    private static boolean checkInListString(Context context, String key, String backpackId) {
        String ids = (String) SharedPreferencesUtils.getParam(context, key, "");
        // Matches whole ids only, so "a1" is not found in "a11,".
        return Arrays.asList(ids.split(",")).contains(backpackId);
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private static void writeObject(Context context, String name, Object object) {
        File file = new File(ImagePipelineConfigFactory.getExternalCacheDir(context), name);
        try {
            // The stream is closed in finally, so the file is released even if writeObject throws;
            // that exception then reaches the outer catch.
            ObjectOutputStream objOutput = new ObjectOutputStream(new FileOutputStream(file));
            try {
                objOutput.writeObject(object);
            } finally {
                objOutput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line runs even when the write failed.
        LogUtils.i("=============Info:本地背包对象被写入" + file.getAbsolutePath());
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private static Object readObject(Context context, String name) {
        File file = new File(ImagePipelineConfigFactory.getExternalCacheDir(context), name);
        // A missing file is the normal "not saved" case and returns null without printing
        // anything.
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream objInput = new ObjectInputStream(new FileInputStream(file));
            try {
                return objInput.readObject();
            } finally {
                objInput.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A corrupt file or a changed class makes readObject throw, and that is reported as
            // null, the same as a missing file.
            return null;
        }
    }
}
