/*
 * Rewrites the application's and an activity's display metrics so that 360 dp spans the screen
 * width, while keeping the system font-scale ratio. The first call stores the original density
 * values and registers a callback that refreshes the stored scaled density on configuration
 * changes. Every call writes the same three target values into both metrics objects.
 */
package com.core.utils

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

object ScreenAdapter {
    private var baseDensity = 0f

    private var baseScaledDensity = 0f



    fun setCustomDensity(activity: Context, application: Application) {

        val appDisplayMetrics = application.resources.displayMetrics

        // A zero base density marks that no values have been captured yet, so capture and
        // registration happen only once.
        if (baseDensity == 0f) {
            baseDensity = appDisplayMetrics.density
            baseScaledDensity = appDisplayMetrics.scaledDensity

            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        baseScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }

                override fun onLowMemory() {
                }
            })
        }
        // For a screen 1080 px wide, density becomes 3.0 and densityDpi becomes 480. With a base
        // scaledDensity/density ratio of 1.15, scaledDensity becomes 3.45.
        val targetDensity = appDisplayMetrics.widthPixels / 360f
        val targetScaleDensity = targetDensity * (baseScaledDensity / baseDensity)
        val targetDensityDpi = (160 * targetDensity).toInt()

        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaleDensity
        appDisplayMetrics.densityDpi = targetDensityDpi

        val actDisplayMetrics = activity.resources.displayMetrics
        actDisplayMetrics.density = targetDensity
        actDisplayMetrics.scaledDensity = targetScaleDensity
        actDisplayMetrics.densityDpi = targetDensityDpi
    }
}
