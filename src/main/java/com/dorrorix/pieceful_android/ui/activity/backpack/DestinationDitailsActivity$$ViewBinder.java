/*
 * Links the activity's HaoRecyclerView field to its layout view: bind looks up the required id,
 * failing with the field name in its message if the id is absent, and casts the view; unbind
 * clears the field again.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

import me.fangx.haorefresh.HaoRecyclerView;

public class DestinationDitailsActivity$$ViewBinder<T extends DestinationDitailsActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.hao_recycleview_destination_details, "field 'mRecyclerView'");
    target.mRecyclerView = ((HaoRecyclerView)finder.castView(view, R.id.hao_recycleview_destination_details, "field 'mRecyclerView'"));
  }

  public void unbind(T target)
  {
    target.mRecyclerView = null;
  }
}
