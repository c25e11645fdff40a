// Stand-in for the maker's multi-app configuration library: one banner of the lock screen's carousel.
package com.base.config.multiapps.bean.user;

import com.ralrobex.clean.filemanager.tab.ItemTypeEntity;

public class LoopBannerData implements ItemTypeEntity {
    private String id;
    private String gid;
    private String title;
    private String imageUrl;
    private String target;
    private String targetUrl;
    private transient int itemType;

    public String getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
