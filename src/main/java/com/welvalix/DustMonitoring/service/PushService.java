/*
 * A JCommonService subclass that adds no members, so all its behavior is inherited.
 */
package com.welvalix.DustMonitoring.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
