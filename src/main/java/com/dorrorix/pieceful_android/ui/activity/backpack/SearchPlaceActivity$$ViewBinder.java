/*
 * Connects SearchPlaceActivity's search field and result list to their layout views and routes
 * clicks on the cancel view to onClickCancel; each lookup is required and names the field or
 * method if the id is missing.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorrorix.pieceful_android.R;

public class SearchPlaceActivity$$ViewBinder<T extends SearchPlaceActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.key_content, "field 'keyContent'");
    target.keyContent = ((EditText)finder.castView(view, R.id.key_content, "field 'keyContent'"));
    view = (View)finder.findRequiredView(source, R.id.recycleview_nearby_list, "field 'recyclerView'");
    target.recyclerView = ((RecyclerView)finder.castView(view, R.id.recycleview_nearby_list, "field 'recyclerView'"));
    view = (View)finder.findRequiredView(source, R.id.cancel, "method 'onClickCancel'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so onClickCancel
    // is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onClickCancel();
      }
    });
  }

  /**
   * Only the two fields are cleared; the cancel listener stays attached to its view.
   */
  public void unbind(T target)
  {
    target.keyContent = null;
    target.recyclerView = null;
  }
}
