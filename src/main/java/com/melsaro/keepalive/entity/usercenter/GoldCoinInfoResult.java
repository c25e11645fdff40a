/*
 * Gson model for a coin-award reply: the shared server result fields come from
 * GeneralServerResult, and the payload under the JSON key "data" is parsed into the nested Data
 * holder of coin amount, description, ratio, tips and a failure limit.
 */
package com.melsaro.keepalive.entity.usercenter;

import com.google.gson.annotations.SerializedName;
import com.melsaro.keepalive.entity.common.GeneralServerResult;

public class GoldCoinInfoResult extends GeneralServerResult {
    @SerializedName("data")
    public Data mData ;

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        this.mData = data;
    }

    public static class Data {
        @SerializedName("maxFailCount")
        public int maxFailCount ;
        @SerializedName("description")
        public String mDesc ;
        @SerializedName("coin")
        public int coin ;
        @SerializedName("radio")
        public int mRadio ;
        public String tips ;

        /**
         * Gson calls this constructor before filling fields, so a reply without maxFailCount keeps
         * the default of 3 rather than 0.
         */
        public Data() {
            maxFailCount = 3;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getDesc() {
            return mDesc;
        }

        public void setDesc(String desc) {
            mDesc = desc;
        }

        public int getMaxFailCount() {
            return maxFailCount;
        }

        public void setMaxFailCount(int maxFailCount) {
            this.maxFailCount = maxFailCount;
        }

        public int getRadio() {
            return mRadio;
        }

        public void setRadio(int radio) {
            mRadio = radio;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
