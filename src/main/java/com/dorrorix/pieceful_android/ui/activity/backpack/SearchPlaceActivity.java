/*
 * Lets the user pick a place and returns it to the caller with result code 100 under the extra
 * "place". On creation it starts a location lookup and sends a search with the current query, and
 * every text edit sends another search. Search responses are added to the adapter. A location fix
 * triggers a query for destinations in a small box around it, and the first city found becomes the
 * sticky header's location name. Tapping a result returns that Place, tapping the header returns
 * the first nearby City, and cancel returns null.
 */
package com.dorrorix.pieceful_android.ui.activity.backpack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.SearchPlaceAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.entity.MapDestinationsModel;
import com.dorrorix.pieceful_android.lib.entity.PlacesModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.City;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.MapDestinationsApi;
import com.dorrorix.pieceful_android.lib.network.api.SearchPlaceApi;
import com.dorrorix.pieceful_android.lib.ui.activity.BaseActivity;
import com.dorrorix.pieceful_android.lib.utils.ToastUtil;
import com.rohit.recycleritemclicksupport.RecyclerItemClickSupport;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class SearchPlaceActivity extends BaseActivity implements LocationTools.OnLocationListener, BaseApi.ApiHandle {

    @Bind(R.id.key_content)
    EditText keyContent;
    @Bind(R.id.recycleview_nearby_list)
    RecyclerView recyclerView;

    private SearchPlaceAdapter searchPlaceAdapter;
    /**
     * Each model is replaced by the matching response in success; the header and item clicks read
     * whichever instance is current.
     */
    private MapDestinationsModel mapDestinationsModel = new MapDestinationsModel();
    private PlacesModel placesModel = new PlacesModel();
    private String locationName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        ButterKnife.bind(this);

        // The location result comes back through onLocation.
        LocationTools locationTools = new LocationTools();
        locationTools.setOnLocationListener(this);
        locationTools.startLocation(this);

        initView();
        initData();
    }

    private void initView() {
        keyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends one search per edit, including when the field is cleared; results come
                // back to success.
                SearchPlaceApi.getInstance().searchPlace(getHttpClient(), SearchPlaceActivity.this,
                        s.toString());
            }
        });
        // The adapter starts with the initial locationName; success passes the real name through
        // setLocationName once a city is found.
        searchPlaceAdapter = new SearchPlaceAdapter(this, locationName, placesModel.getPlaces());
        recyclerView.setAdapter(searchPlaceAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The same decoration instance draws the headers, backs the header touch listener and is
        // invalidated on data changes, so all three must share it.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration
                (searchPlaceAdapter);

        recyclerView.addItemDecoration(headersDecor);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color
                (getResources().getColor(R.color.colorBlackLine)).build());
        StickyRecyclerHeadersTouchListener touchListener = new
                StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {
                // Needs at least one city; with none the user is treated as not located.
                if (mapDestinationsModel.getCities().size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    City city = mapDestinationsModel.getCities().get(0).getCity();
                    bundle.putSerializable("place", city);
                    intent.putExtras(bundle);
                    // Result code 100 and the key "place" are shared by all three exits.
                    setResult(100, intent);
                    finish();
                } else {
                    ToastUtil.show(SearchPlaceActivity.this, getResources().getString(R.string.cannot_location));
                }
            }
        });
        recyclerView.addOnItemTouchListener(touchListener);

        RecyclerItemClickSupport.addTo(recyclerView).setOnItemClickListener(new RecyclerItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The position is looked up in the place list of the latest search response.
                PlacesModel.Place place = placesModel.getPlaces().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("place", place);
                intent.putExtras(bundle);
                setResult(100, intent);
                finish();
            }
        });
        searchPlaceAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Cached sticky headers are dropped on each data change so that they redraw with
                // the new content.
                headersDecor.invalidateHeaders();
            }
        });
    }

    private void initData() {
        // The loading dialog stays until loadFinish.
        showLoadingDialog();
        SearchPlaceApi.getInstance().searchPlace(getHttpClient(), this, keyContent.getText()
                .toString());
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A null place tells the caller that nothing was chosen, under the same code 100.
        bundle.putSerializable("place", null);
        intent.putExtras(bundle);
        setResult(100, intent);
        finish();
    }

    @Override
    public void onLocation(LatLng latLng) {
        // Builds a box 0.001 degrees each way around the converted position; for example, latitude
        // 31.2304 gives latN 31.2314 and latS 31.2294.
        double region = 0.001d;
        LatLng googleLatlng = BussinessTools.baidu2google(latLng);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("latN", String.valueOf(googleLatlng.latitude + region));
        hashMap.put("latS", String.valueOf(googleLatlng.latitude - region));
        hashMap.put("lngE", String.valueOf(googleLatlng.longitude + region));
        hashMap.put("lngW", String.valueOf(googleLatlng.longitude - region));
        hashMap.put("type", "2");
        // The response arrives in success as a MapDestinationsModel.
        MapDestinationsApi.Instance().getDestination(getHttpClient(), this, hashMap);

    }

    @Override
    public void success(int statusCode, Object responseObj) {
        if (responseObj instanceof MapDestinationsModel) {
            mapDestinationsModel = (MapDestinationsModel) responseObj;
            // The location name is updated only when there is at least one city, the same rule as
            // the header click.
            if (mapDestinationsModel.getCities().size() > 0) {
                locationName = BussinessTools.getName(mapDestinationsModel.getCities().get(0).getCity()
                        .getName_cn(), mapDestinationsModel.getCities().get(0).getCity()
                        .getName_en());
                searchPlaceAdapter.setLocationName(locationName);
            }
        } else if (responseObj instanceof PlacesModel) {
            // The new model replaces the stored one, and its places are added to the adapter
            // through addList.
            placesModel = (PlacesModel) responseObj;
            searchPlaceAdapter.addList(placesModel.getPlaces());
        }
    }

    @Override
    public void loadFinish() {
        // Closes the dialog opened in initData.
        dismissLoadingDialog();
    }
}
