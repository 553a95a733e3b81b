/*
 * Persists one TripListModel with Java object serialization to a file named trip_list in the
 * directory from ImagePipelineConfigFactory.getExternalCacheDir, and reads it back. Both methods
 * catch I/O errors and only print them, so a failed save is invisible to the caller and a failed
 * load returns null.
 */
package com.dorrorix.pieceful_android.lib.common.tools;

import android.content.Context;

import com.dorrorix.pieceful_android.lib.entity.TripListModel;
import com.dorrorix.pieceful_android.lib.utils.ImagePipelineConfigFactory;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TripStorageManager {

    /**
     * File name shared by save and load; changing it leaves any list already stored unreadable by
     * getTripList.
     */
    private static final String TRIP_LIST = "trip_list";

    /***
     * 存储当前TripListModel数据内容
     *
     * @param context         应用程序上下文
     * @param tripListModel   数据内容
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static void saveTripList(Context context, TripListModel tripListModel) {
        // Each save replaces the whole file; TripListModel and everything it references must be
        // Serializable, otherwise writeObject throws NotSerializableException, which the
        // IOException branch catches.
        File file = new File(ImagePipelineConfigFactory.getExternalCacheDir(context).toString(), TRIP_LIST);
        ObjectOutputStream objOutput = null;
        try {
            objOutput = new ObjectOutputStream(new FileOutputStream(file));
            objOutput.writeObject(tripListModel);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objOutput != null) {
                try {
                    objOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs whether or not the write succeeded.
        LogUtils.i("=============Info:本地trip列表对象被写入" + file.getAbsolutePath());
    }

    /***
     * 获取本地当前TripListModel数据内容
     *
     * @param context   应用程序上下文
     * @return          存储于本地的TripListModel数据内容
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static TripListModel getTripList(Context context) {
        // Stays null when the file is missing, unreadable, or holds a class that cannot be
        // resolved.
        TripListModel tripListModel = null;
        File inputfile = new File(ImagePipelineConfigFactory.getExternalCacheDir(context), TRIP_LIST);
        if (inputfile == null) {
            return tripListModel;
        }
        FileInputStream fileInput = null;
        ObjectInputStream objInput = null;
        try {
            fileInput = new FileInputStream(inputfile);
            // The ObjectInputStream constructor reads the stream header, so a truncated or foreign
            // file fails here before readObject.
            objInput = new ObjectInputStream(fileInput);
            if (inputfile != null) {
                tripListModel = (TripListModel) objInput.readObject();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (objInput != null) {
                try {
                    objInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.i("=============Info:本地trip列表对象被读取 " + inputfile.getAbsolutePath());
        return tripListModel;
    }
}
