// Small stand-in for the Aliyun player SDK (com.aliyun.player), written for this project:
// creates the stand-in live player.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliLiveShiftPlayer createAliLiveShiftPlayer(Context context) {
        return new AliLiveShiftPlayer();
    }
}
