// Small stand-in for the Aliyun player's InfoBean, written for this project: the (never sent)
// player info event.
package com.aliyun.player.bean;

public class InfoBean {
}
