// Small stand-in for the Aliyun player's CacheConfig, written for this project: cache settings,
// only kept.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
