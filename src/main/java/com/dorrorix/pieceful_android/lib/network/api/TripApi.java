/*
 * Wraps the trip endpoints as asynchronous calls on an AsyncHttpClient passed in by the caller,
 * reached through one lazily created shared instance. Every request method follows the same
 * sequence: it sets the client's request rank to two-star, builds a relative path from the trip
 * and item ids, and issues a GET (or a JSON POST for the three batch methods). It then parses the
 * response body into a model class and passes it with the status code to the ApiHandle. Each
 * finish callback forwards to handler.loadFinish, so callers get a completion signal separate from
 * success.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.entity.TripDayDetailModel;
import com.dorrorix.pieceful_android.lib.entity.TripDayDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.TripListModel;
import com.dorrorix.pieceful_android.lib.entity.TripModel;
import com.dorrorix.pieceful_android.lib.entity.TripPoiModel;
import com.dorrorix.pieceful_android.lib.entity.TripPoisModel;
import com.dorrorix.pieceful_android.lib.entity.TripReleaseModel;
import com.dorrorix.pieceful_android.lib.entity.TripTransitDetailModel;
import com.dorrorix.pieceful_android.lib.entity.TripTransitDetailsModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;
import com.dorrorix.pieceful_android.lib.utils.LogUtils;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripApi extends BaseApi {

    /**
     * Created on the first getInstance call and then reused; the class keeps no other state, so
     * all callers share this object only as an access point.
     */
    private static TripApi mInstance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private TripApi() {

    }

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static TripApi getInstance() {

       if (mInstance==null)
       {
           mInstance=new TripApi();
       }
        return mInstance;
    }

    /**
     * Lists the current user's trips. The user id is read from AccountManager using the client's
     * context, not passed in, so id "7" gives the path "user/7/trips/".
     */
    public void getTrips(AsyncHttpClient mHttpClient, final ApiHandle handler){
        // The rank is stored on the shared client, so it is set before issuing the request. Each
        // method sets it again rather than relying on an earlier call.
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String user_id = AccountManager.getInstance(mHttpClient.getContext()).getUserId();
        String url=String.format("user/%s/trips/", user_id);
        // No request parameters are passed; all selection is in the path.
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                // The static getData turns the raw response string into the given model class, so
                // the handler receives a parsed TripListModel with the HTTP status, not the
                // string.
                TripListModel tripListModel = TripListModel.getData(responseObj, TripListModel.class);
                handler.success(statusCode, tripListModel);
            }

            @Override
            public void finish() {
                // Forwarded from the client's finish callback, giving callers a completion signal
                // apart from success.
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches one trip; tripId is inserted as given, so "abc" gives "trip/abc/".
     */
    public void getTrip(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/", tripId);
        // Logs the absolute address at error level by prefixing the relative path with a fixed
        // host. The request itself uses only url.
        LogUtils.e("trip info 链接：http://rest.travelapp.example/"+url);
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripModel tripModel = TripModel.getData(responseObj, TripModel.class);
                handler.success(statusCode, tripModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches a trip's release data from "trip/{id}/release/" and parses it into TripReleaseModel.
     */
    public void getTripRelease(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/release/", tripId);
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripReleaseModel tripReleaseModel = TripReleaseModel.getData(responseObj, TripReleaseModel.class);
                handler.success(statusCode, tripReleaseModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches one day of a trip by its day id. Both ids go into the path, so trip "3" and day "9"
     * give "trip/3/day/9/".
     */
    public void getTripDay(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, String tripDayId) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/day/%s/", tripId,tripDayId);
        LogUtils.e("trip day 链接：http://rest.travelapp.example/"+url);
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripDayDetailModel tripDayDetailModel = TripDayDetailModel.getData(responseObj, TripDayDetailModel.class);
                handler.success(statusCode, tripDayDetailModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches several days in one POST. The caller's JSONArray is wrapped under the key "days", so
     * [1,2] is sent as {"days":[1,2]}. The response is parsed into the plural TripDayDetailsModel.
     */
    public void getTripDayBatch(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, JSONArray json) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/day/batch/",tripId);
        JSONObject jsonParams=new JSONObject();
        StringEntity entity=null;
        try {
            jsonParams.put("days",json);
            // The body is the wrapper's JSON text, taken once here, so later changes to json do
            // not alter what is sent.
            entity=new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // A JSON POST is used rather than getRequest so the list travels in the request body.
        mHttpClient.postJsonRequest(url, entity, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripDayDetailsModel tripDayDetailsModel=TripDayDetailsModel.getData(responseObj,TripDayDetailsModel.class);
                handler.success(statusCode,tripDayDetailsModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches a day by its position in the trip instead of its id. For trip "5" and dayIndex "2",
     * the path is "trip/5/day-by-index/2/". The result uses the same TripDayDetailModel as
     * getTripDay.
     */
    public void getTripDayByIndex(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, String dayIndex) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/day-by-index/%s/", tripId,dayIndex);
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripDayDetailModel tripDayDetailModel = TripDayDetailModel.getData(responseObj, TripDayDetailModel.class);
                handler.success(statusCode, tripDayDetailModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches one point of interest within a trip at "trip/{tripId}/poi/{tripPoiId}/" and logs the
     * address first, as getTrip does.
     */
    public void getTripPoi(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, String tripPoiId) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/poi/%s/", tripId,tripPoiId);
        LogUtils.e("trip poi 链接：http://rest.travelapp.example/"+url);
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripPoiModel tripPoiModel = TripPoiModel.getData(responseObj, TripPoiModel.class);
                handler.success(statusCode, tripPoiModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Batch form of getTripPoi: the caller's array is sent as {"tripPois":[...]}, and the response
     * is parsed into TripPoisModel.
     */
    public void getTripPoiBatch(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, JSONArray json) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/poi/batch/", tripId);
        JSONObject jsonParams=new JSONObject();
        StringEntity entity=null;
        try {
            jsonParams.put("tripPois",json);
            entity=new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mHttpClient.postJsonRequest(url, entity, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripPoisModel tripPoisModel=TripPoisModel.getData(responseObj, TripPoisModel.class);
                handler.success(statusCode,tripPoisModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Fetches one transit entry of a trip at "trip/{tripId}/transit/{tripTransitId}/". The result
     * is parsed into TripTransitDetailModel.
     */
    public void getTripTransit(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, String tripTransitId) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/transit/%s/", tripId,tripTransitId);
        LogUtils.e("triptansit 链接：http://rest.travelapp.example/"+url);
        mHttpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripTransitDetailModel tripTransitDetailModel = TripTransitDetailModel.getData(responseObj, TripTransitDetailModel.class);
                handler.success(statusCode, tripTransitDetailModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * Batch form of getTripTransit: the array is wrapped under "tripTransits" and the response is
     * parsed into TripTransitDetailsModel. Each batch method uses its own key name.
     */
    public void getTripTransitBatch(AsyncHttpClient mHttpClient, final ApiHandle handler, String tripId, JSONArray json) {
        mHttpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
        String url=String.format("trip/%s/transit/batch/", tripId);
        JSONObject jsonParams=new JSONObject();
        StringEntity entity=null;
        try {
            jsonParams.put("tripTransits",json);
            entity=new StringEntity(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mHttpClient.postJsonRequest(url, entity, new AsyncHttpClient.ResponseHandler() {
            @Override
            public void success(int statusCode, String responseObj) {
                TripTransitDetailsModel tripTransitDetailsModel=TripTransitDetailsModel.getData(responseObj, TripTransitDetailsModel.class);
                handler.success(statusCode,tripTransitDetailsModel);
            }

            @Override
            public void finish() {
                handler.loadFinish();
            }
        });
    }

}
