package com.dorrorix.pieceful_android.lib.config;

public class Configs {

    /**
     * Every relative path in Urls is appended to this base, so the trailing slash must stay.
     */
    public static final String BASE_URL = "https://rest.api.example/";// 正式服务器地址

}
