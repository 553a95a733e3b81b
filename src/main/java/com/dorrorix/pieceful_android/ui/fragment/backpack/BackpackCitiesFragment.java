/*
 * Lists the destinations on a backpack's route in route order, and answers a location callback by
 * querying nearby map destinations. The backpack comes from the host BackpackInfoActivity. If
 * BackpackStorageManager holds it, the full model is read locally; otherwise BackpackFullApi
 * fetches it and success handles the reply. Both paths store the model in BackpackInfoManager and
 * append the filtered destinations to the list the adapter was built with. success tells the two
 * reply types apart by class: MapDestinationsModel sets the current city name and ID, and
 * BackpackFullModel fills the list.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.adapter.BackpackDestinationsAdapter;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackInfoManager;
import com.dorrorix.pieceful_android.lib.common.tools.BackpackStorageManager;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.LocationTools;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.MapDestinationsModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;
import com.dorrorix.pieceful_android.lib.entity.primitive.CityInRoute;
import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.entity.primitive.DestinationPackage;
import com.dorrorix.pieceful_android.lib.entity.primitive.RouteInFull;
import com.dorrorix.pieceful_android.lib.network.api.BackpackFullApi;
import com.dorrorix.pieceful_android.lib.network.api.BaseApi;
import com.dorrorix.pieceful_android.lib.network.api.MapDestinationsApi;
import com.dorrorix.pieceful_android.lib.ui.fragment.BaseFragment;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackpackCitiesFragment extends BaseFragment implements BaseApi.ApiHandle, LocationTools.OnLocationListener {

    /**
     * mDestinations is the same list object given to the adapter, so additions show once
     * notifyDataSetChanged is called.
     */
    private BackpackDestinationsAdapter mAdapter;
    private ArrayList<Destination> mDestinations = new ArrayList<>();
    private Backpack mBackpack;
    /**
     * Name and ID of the first city in the latest map-destinations reply. They stay null until a
     * reply with at least one city arrives.
     */
    private String mMyCityName;
    private String mMyCityID;

    @Bind(R.id.recycleview_backpack_cities)
    RecyclerView mCitiesRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_backpack_cities, container, false);
        ButterKnife.bind(this, v);

        // The toolbar is set up first because initView uses its navigation views.
        setupToolbar(v);

        // initView must run before initData, since initData may call notifyDataSetChanged on
        // mAdapter straight away.
        initView();
        initData();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView() {
        // The left navigation button finishes the host activity.
        navigationLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        navigationMiddle.setText(getActivity().getString(R.string.switch_city));
        navigationRight1.setVisibility(View.VISIBLE);
        navigationRight1.setImageResource(R.drawable.wrench);
        // The wrench button forwards to the host's onClickTools, which requires the host to be a
        // BackpackInfoActivity.
        navigationRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BackpackInfoActivity) getActivity()).onClickTools();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCitiesRecyclerView.setLayoutManager(mLayoutManager);


        mAdapter = new BackpackDestinationsAdapter(getActivity(), mDestinations);
        mCitiesRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mBackpack = ((BackpackInfoActivity) getActivity()).getBackpack();

        // Uses the stored copy when one exists, so no network request is made.
        if (BackpackStorageManager.checkBackpackInListString(getContext(), mBackpack.getId())) {
            BackpackFullModel backpackFullModel = BackpackStorageManager.getBackpackDetail(getContext(), mBackpack.getId());
            BackpackInfoManager.Instance().setBackpackFullModel(mBackpack, backpackFullModel);
            mDestinations.addAll(getDestination(backpackFullModel));
            mAdapter.notifyDataSetChanged();
        } else {
            // The dialog shown here is dismissed in loadFinish when the request ends.
            showLoadingDialog();
            BackpackFullApi.getInstance().getData(getContext(), this, mBackpack.getId());
        }
    }

    @Override
    public void success(int statusCode, Object responseObj) {
        if (responseObj instanceof MapDestinationsModel) {
            MapDestinationsModel mapDestinationsModel = (MapDestinationsModel) responseObj;

            // The city name and id are taken only when there is at least one city.
            if (mapDestinationsModel.getCities().size() > 0) {
                mMyCityName = BussinessTools.getName(mapDestinationsModel.getCities().get(0).getCity().getName_cn(),
                        mapDestinationsModel.getCities().get(0).getCity().getName_en());
                mMyCityID = mapDestinationsModel.getCities().get(0).getCity().getId();
            }
        } else if (responseObj instanceof BackpackFullModel) {
            BackpackFullModel backpackFullModel = (BackpackFullModel) responseObj;

            BackpackInfoManager.Instance().setBackpackFullModel(mBackpack, backpackFullModel);
            mDestinations.addAll(getDestination(backpackFullModel));
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void loadFinish() {
        dismissLoadingDialog();
    }

    /**
     * Builds the list in route order. It first gathers the city IDs from every route segment,
     * then, for each ID, adds every destination whose ID matches it ignoring case. An ID repeated
     * in the route adds its destination again, and an ID with no matching destination adds
     * nothing. For example, route cities [a, b, a] with destinations a and c give [a, a].
     */
    private List<Destination> getDestination(BackpackFullModel model) {
        List<String> cityIds = new ArrayList<>();
        for (RouteInFull routeInFull : model.getRoute()) {
            for (CityInRoute cityInRoute : routeInFull.getCities()) {
                cityIds.add(cityInRoute.getCity());
            }
        }

        List<DestinationPackage> destinationPackages = model.getDestinations();
        List<Destination> allDestinations = new ArrayList<>();

        for (DestinationPackage destinationPackage : destinationPackages) {
            allDestinations.add(destinationPackage.getDestination());
        }

        List<Destination> destinations = new ArrayList<>();

        // The route IDs drive the outer loop, so the result follows route order, not the order of
        // the destination packages.
        for (String cityId : cityIds) {
            for (Destination destination : allDestinations) {
                if (cityId.equalsIgnoreCase(destination.getId())) {
                    destinations.add(destination);
                }
            }
        }

        return destinations;
    }



    /**
     * Builds a small box around the converted position and asks MapDestinationsApi for
     * destinations inside it. The reply comes back through success.
     */
    @Override
    public void onLocation(LatLng latLng) {
        // Half-width of the box in degrees. For example, latitude 30.0 gives latN 30.001 and latS
        // 29.999.
        double region = 0.001;
        // The box bounds come from the baidu2google result, not from the raw location.
        LatLng googleLatLng = BussinessTools.baidu2google(latLng);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("latN", String.valueOf(googleLatLng.latitude + region));
        hashMap.put("latS", String.valueOf(googleLatLng.latitude - region));
        hashMap.put("lngE", String.valueOf(googleLatLng.longitude + region));
        hashMap.put("lngW", String.valueOf(googleLatLng.longitude - region));
        hashMap.put("type", "2");

        MapDestinationsApi.Instance().getDestination(getHttpClient(), this, hashMap);
    }

}
