// Stand-in for JPush/JCore's JCommonService (cn.jpush.android.service): the SDK's resident service;
// it does nothing here.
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
