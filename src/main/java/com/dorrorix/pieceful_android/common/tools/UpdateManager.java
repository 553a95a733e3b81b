/*
 * Asks the FIR SDK for the newest published build and offers an update dialog when its version
 * number beats the installed versionCode. The callback parses the returned JSON into an
 * UpdateModel and reads the app's own PackageInfo. It then compares the two integers and hands the
 * install URL to UpdateChecker. Because the dialog is opened on a FragmentActivity cast from the
 * context, checkVersion must be given a context that is one. Start and finish do nothing, and
 * failure is only logged.
 */
package com.dorrorix.pieceful_android.common.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dorrorix.pieceful_android.lib.common.update.UpdateChecker;
import com.dorrorix.pieceful_android.lib.entity.UpdateModel;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

import im.fir.sdk.FIR;
import im.fir.sdk.VersionCheckCallback;

public class UpdateManager {
    public void checkVersion(final Context context) {
        String api_token = "YOUR_FIR_API_TOKEN";
        FIR.checkForUpdateInFIR(api_token, new VersionCheckCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String versionJson) {
                // An empty response ends the check silently, with no comparison and no dialog.
                if (!TextUtils.isEmpty(versionJson)){
                    UpdateModel model=UpdateModel.getData(versionJson,UpdateModel.class);
                    int version=model.getVersion();
                    String installUrl=model.getInstallUrl();

                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = null;
                    try {
                        //传递一个常量即可：
                        packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                        int appVersion = packageInfo.versionCode;
                        LogUtils.e("version: " + version + "    appVersion: " + appVersion);
                        // Only a strictly higher remote version prompts. A remote 12 against an
                        // installed 12 does nothing; 13 against 12 shows the dialog if an install
                        // URL is present.
                        if (version > appVersion) {
                            if (!TextUtils.isEmpty(installUrl))
                                UpdateChecker.checkForDialog((FragmentActivity) context, installUrl);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                LogUtils.e("check fir.im fail! \n" + exception.getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
