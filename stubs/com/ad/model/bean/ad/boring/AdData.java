// Stand-in for the maker's ad SDK: one ad of its own ad server (this build gets none).
package com.ad.model.bean.ad.boring;

import java.io.Serializable;

public class AdData implements Serializable {
    public String adTitle;
    public String adStyle;
    public String pkg;
    public String adPositionType;
}
