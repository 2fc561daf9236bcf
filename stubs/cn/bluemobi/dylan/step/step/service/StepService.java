// Stand-in for the step-counter service (cn.bluemobi.dylan.step): the app only holds a reference; nothing binds to it.
package cn.bluemobi.dylan.step.step.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class StepService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
