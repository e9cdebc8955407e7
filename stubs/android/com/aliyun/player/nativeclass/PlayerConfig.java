// Small stand-in for the Aliyun player's PlayerConfig, written for this project: player
// settings, only kept.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
}
