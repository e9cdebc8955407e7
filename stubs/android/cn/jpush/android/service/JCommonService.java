// Small stand-in for JPush's JCommonService, written for this project: an empty service that
// the app subclasses and declares; it cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
