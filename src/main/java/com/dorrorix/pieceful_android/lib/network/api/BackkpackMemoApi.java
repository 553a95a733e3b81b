/*
 * Reads and edits the memos of one backpack through a caller-supplied AsyncHttpClient, with the
 * backpack id placed in the URL path. Listing maps the "result" text to BackpackMemosModel.
 * Removing, adding and updating switch the client to token authorization, send a PUT and hand the
 * raw "result" text to the ApiHandle. Adding and updating share the save-content endpoint and a
 * one-element "memos" array, and differ only in the id they send.
 */
package com.dorrorix.pieceful_android.lib.network.api;

import com.loopj.android.http.RequestParams;
import com.dorrorix.pieceful_android.lib.entity.BackpackMemosModel;
import com.dorrorix.pieceful_android.lib.network.AsyncHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackkpackMemoApi extends BaseApi {
	
	private static BackkpackMemoApi _Instance = null;
	public static BackkpackMemoApi Instance() {
		if(_Instance == null) {
			_Instance = new BackkpackMemoApi();
		}
		return _Instance;
	}
	
	/**
	 * 获取某一背包的 memo 列表
	 * @param httpClient 网络请求对象
	 * @param handler 返回信息处理
	 * @param backpack_id 背包 ID
	 */
	public void getBackpackMemos(AsyncHttpClient httpClient, final ApiHandle handler, String backpack_id) {
		// For example, backpack id "abc" gives "backpack/abc/memos/"; no params are sent, and the
		// rank is left as it is on the client.
		String url = String.format("backpack/%s/memos/", backpack_id);
		httpClient.getRequest(url, null, new AsyncHttpClient.ResponseHandler() {

			@Override
			public void success(int statusCode, String responseObj) {
				BackpackMemosModel backpackMemosModel = BackpackMemosModel.getData(responseObj, BackpackMemosModel.class);
				handler.success(statusCode, backpackMemosModel);
			}

			@Override
			public void finish() {
				handler.loadFinish();
			}
		});
	}
	
	/**
	 * 从某一背包中删除一篇 memo
	 * @param httpClient 网络请求对象
	 * @param handler 返回信息处理
	 * @param backpack_id 背包 ID
	 * @param memo_id Memo ID
	 */
	public void removeBackpackMemo(AsyncHttpClient httpClient, final ApiHandle handler, String backpack_id, String memo_id) {
		// Sets token authorization before the request; the client keeps it for later calls,
		// including a later getBackpackMemos on the same client.
		httpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
		String url = String.format("backpack/%s/delete-memo/", backpack_id);
		RequestParams params = new RequestParams();
		// The memo to remove goes as a form field, not in the path.
		params.put("memoId", memo_id);
		httpClient.putRequest(url, params, new AsyncHttpClient.ResponseHandler() {

			@Override
			public void success(int statusCode, String responseObj) {
				handler.success(statusCode, responseObj);
			}

			@Override
			public void finish() {
				handler.loadFinish();
			}
		});
	}
	
	/**
	 * 新增一篇 Memo
	 * @param httpClient 网络请求对象
	 * @param handler 返回信息处理
	 * @param backpack_id 背包 ID
	 * @param memo_content Memo 内容
	 */
	public void addBackpackMemo(AsyncHttpClient httpClient, final ApiHandle handler, String backpack_id, String memo_content) {
		httpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
		// The payload is a one-element array of {id, content} objects under the "memos" field, the
		// same shape updateBackpackMemo sends.
		JSONArray memos_array = new JSONArray();
		JSONObject memo_map = new JSONObject();
		try {
			memo_map.put("id", "");
            memo_map.put("content", memo_content);
            memos_array.put(memo_map);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("memos", memos_array);
		String url = String.format("backpack/%s/save-content/", backpack_id);
		httpClient.putRequest(url, params, new AsyncHttpClient.ResponseHandler() {

			@Override
			public void success(int statusCode, String responseObj) {
				handler.success(statusCode, responseObj);
			}

			@Override
			public void finish() {
				handler.loadFinish();
			}
		});
	}
	
	/**
	 * 修改一篇 Memo
	 * @param httpClient 网络请求对象
	 * @param handler 返回信息处理
	 * @param backpack_id 背包 ID
	 * @param memo_id Memo ID
	 * @param memo_content Memo 内容
	 */
	public void updateBackpackMemo(AsyncHttpClient httpClient, final ApiHandle handler, String backpack_id, String memo_id, String memo_content) {
		httpClient.setRequest_rank(AsyncHttpClient.Request_Rank.Request_Rank_TwoStar);
		JSONArray memos_array = new JSONArray();
		JSONObject memo_map = new JSONObject();
		try {
			// Same request as addBackpackMemo, except that memo_id fills the id field.
			memo_map.put("id", memo_id);
            memo_map.put("content", memo_content);
            memos_array.put(memo_map);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("memos", memos_array);
		String url = String.format("backpack/%s/save-content/", backpack_id);
		httpClient.putRequest(url, params, new AsyncHttpClient.ResponseHandler() {

			@Override
			public void success(int statusCode, String responseObj) {
				handler.success(statusCode, responseObj);
			}

			@Override
			public void finish() {
				handler.loadFinish();
			}
		});
	}
}
