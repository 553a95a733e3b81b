/*
 * Stand-in for AlertView's listener (com.bigkoo:alertview is not served by any registry): the
 * position of the tapped button, -1 for cancel.
 */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
