/*
 * Static entry points that start OngoingService through its starter. The one-argument form passes
 * an empty process id. @Keep keeps both methods from being removed or renamed during shrinking.
 */
package com.valledor.ongoing;

import android.content.Context;
import android.support.annotation.Keep;

import com.valledor.ongoing.service.OngoingService;

public class OngoingManager {

    @Keep
    public static void startOngoingService(Context context){
        startOngoingService(context,"");
    }

    @Keep
    public static void startOngoingService(Context context, String processId){
        OngoingService.starter.start(context, processId);
    }
}
