/*
 * A lifecycle observer contract: once an implementer is added to a Lifecycle, its onDestroy
 * receives the owner when that lifecycle reaches ON_DESTROY.
 */
package com.core.interfaces

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent

interface Recycle : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(source: LifecycleOwner)

}
