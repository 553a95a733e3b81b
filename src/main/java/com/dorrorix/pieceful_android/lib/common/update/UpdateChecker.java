package com.dorrorix.pieceful_android.lib.common.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.dorrorix.pieceful_android.R;

/**
 * Offers a newer version of the app.
 */
public class UpdateChecker {

    /**
     * Shows the update dialog; accepting it hands the install URL to the system, which downloads
     * and installs the APK.
     */
    public static void checkForDialog(final FragmentActivity activity, final String installUrl) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no installed app handles the URL, startActivity throws
                        // ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(installUrl)));
                    }
                })
                .show();
    }
}
