/*
 * Models a version-check response with a download url, version strings, a publish date, content
 * text and flags. force is a string while update is an int, so the two flags are tested
 * differently.
 */
package com.melritix.wsupercar.bean;

public class VersionBean  extends BaseResultBean{
    public DataBean data;

    public static class DataBean {
        public String url;
        public String force;
        public String version;
        public String ver;
        public String pub_date;
        public String content;
        public int update;
    }
}
