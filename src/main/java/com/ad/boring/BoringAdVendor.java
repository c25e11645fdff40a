/*
 * Base for ad vendors whose request URLs are kept per RequestType in two maps, one for ad requests
 * and one for API requests. Subclasses fill both maps and supply the vendor key, and the lookups
 * return whatever is stored, logging an error when the entry is empty.
 */
package com.ad.boring;

import android.app.Application;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.ad.AdVendor;
import com.ad.BoAdManager;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.base.clog.Logger;

public abstract class BoringAdVendor implements AdVendor
{


    public final ArrayMap<RequestType, String> adUrls;

    public final ArrayMap<RequestType, String> apiUrls;

    /**
     * Both init methods run inside this constructor, before subclass field initializers, so
     * overrides should only write to the maps. The base versions throw, so a subclass must
     * override both.
     */
    public BoringAdVendor()
    {
        this.adUrls = new ArrayMap<>(15);
        this.apiUrls = new ArrayMap<>(15);
        this.initAdUrls();
        this.initApiUrls();
    }

    @Override
    public void initialize(Application application)
    {
    }

    @Override
    public String getVendorId()
    {
        return "";
    }

    @Override
    public AdSdkVendor getSdkVendor()
    {
        return AdSdkVendor.BORING_API;
    }

    @Override
    public String getVendorKey()
    {
        throw new IllegalStateException("this method must be implemented");
    }

    /**
     * override to provide base request url
     */
    public void initAdUrls()
    {
        throw new IllegalStateException("this method must be implemented");
    }

    /**
     * override to provide base request api url
     */
    public void initApiUrls()
    {
        throw new IllegalStateException("this method must be implemented");
    }

    @Override
    public String getAdUrl(RequestType requestType)
    {
        // A type with no entry is logged and returned as null, so callers must handle null.
        String url = adUrls.get(requestType);
        if (TextUtils.isEmpty(url))
        {
            Logger.error(BoAdManager.TAG, "not support request Type " + requestType.name());
        }
        return url;
    }

    @Override
    public String getApiUrl(RequestType requestType)
    {
        String url = apiUrls.get(requestType);
        if (TextUtils.isEmpty(url))
        {
            Logger.error(BoAdManager.TAG, "not support request Type " + requestType.name());
        }
        return url;
    }


}
