/*
 * Checks whether text parses as JSON with Gson, and flattens a nested JSON array of tags into an
 * ordered list of image and text entries.
 */
package com.dorrorix.pieceful_android.lib.utils;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dorrorix.pieceful_android.lib.entity.primitive.TagContent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }

    public static boolean isGoodJson(String json) {

        boolean isGood = false;

        // Null or blank text counts as bad without any parse attempt.
        if (!StringUtils.isBlank(json)) {
            try {
                JsonParser jsonParser = new JsonParser();
                jsonParser.parse(json);
                isGood = true;
            } catch (JsonParseException e) {
                isGood = false;
            }
        }

        return isGood;
    }

    /**
     * Walks the array in order and appends each result, recursing into nested "contents" so
     * descendants stay in place. For tag "p0" and
     * ["Hi&nbsp;",{"tag":"img","attributes":{"src":"u"}},{"tag":"p","contents":["Yo"]}] it gives
     * text(p0,"Hi"), img("u"), text(p,"Yo").
     */
    public static List<TagContent> parse(String tag, String introduction) {
        List<TagContent> list = new ArrayList<TagContent>();
        try {
            JSONArray array = new JSONArray(introduction);

            for (int i = 0; i < array.length(); i++) {
                String jsonStr = array.getString(i);
                // An element that is not itself a JSON object, such as a plain text string, falls
                // into the catch. It becomes a text entry under the parent tag with &nbsp; removed
                // and &amp; turned back into "&".
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);

                    // An object without "tag" throws here, so its raw JSON text is stored as a
                    // text entry.
                    String tagName = jsonObject.getString("tag");
                    // An img without "src" adds nothing.
                    if (TextUtils.equals(tagName, "img") && jsonObject.has("attributes")) {
                        JSONObject jsonAttributes = jsonObject.getJSONObject("attributes");
                        if (jsonAttributes.has("src")) {
                            String imgUrl = jsonAttributes.getString("src");
                            TagContent contentTag = new TagContent();
                            contentTag.setTag(tagName);
                            contentTag.setImgUrl(imgUrl);
                            list.add(contentTag);
                        }
                    } else {
                        // A non-img object with no "contents" is dropped. With contents, its own
                        // tag becomes the parent for the text inside.
                        if (jsonObject.has("contents")) {
                            String contents = jsonObject.getString("contents");
                            list.addAll(parse(tagName, contents));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TagContent contentTag = new TagContent();
                    contentTag.setTag(tag);
                    contentTag.setContents(jsonStr.replace("&nbsp;", "").replace("&amp;", "&").trim());
                    list.add(contentTag);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }
}
