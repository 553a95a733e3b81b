package com.dorrorix.pieceful_android.lib.config;

public class Configs {

    /**
     * Every relative path in Urls is appended to this base, so the trailing slash must stay. The
     * system property pieceful.base_url points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("pieceful.base_url", "https://rest.api.example/");// 正式服务器地址

}
