/*
 * Stand-in for AlertView (com.bigkoo:alertview is not served by any registry): a dialog with a
 * title, a message and buttons, as an alert or an action sheet. Buttons are numbered destructive
 * first, then others; cancel reports -1.
 */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        final List<String> buttons = new ArrayList<>();
        for (String[] group : new String[][]{destructive, others}) {
            if (group != null) {
                for (String button : group) {
                    buttons.add(button);
                }
            }
        }
        builder = new AlertDialog.Builder(context).setTitle(title);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, which);
                }
            }
        };
        if (style == Style.ActionSheet) {
            builder.setItems(buttons.toArray(new String[0]), listener);
        } else {
            builder.setMessage(msg);
            // In the Alert style, only the first destructive-or-other button is offered, as the
            // positive button; the real AlertView shows every one of them.
            if (buttons.size() > 0) {
                builder.setPositiveButton(buttons.get(0), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(AlertView.this, 0);
                        }
                    }
                });
            }
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, -1);
                    }
                }
            });
        }
    }

    public void show() {
        builder.show();
    }
}
