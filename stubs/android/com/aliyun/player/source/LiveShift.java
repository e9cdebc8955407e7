// Small stand-in for the Aliyun player's LiveShift source, written for this project: the url of
// the live stream.
package com.aliyun.player.source;

public class LiveShift {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
