/*
 * Read-only holder of four strings named like the keys of the config JSON in WelcomeActivityTest;
 * it has no setters or constructor arguments.
 */
package com.torlavel.app.model.bean.local;

public class MethodBean {

    private String is_show;
    private String start_time;
    private String end_time;
    private String web_url;

    public String getIs_show() {
        return is_show;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getWeb_url() {
        return web_url;
    }
}
