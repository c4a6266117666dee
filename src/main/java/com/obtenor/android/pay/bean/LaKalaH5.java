package com.obtenor.android.pay.bean;

/**
 * Lakala cashier payload (parsed with fastjson, so it has setters): respData.counter_url is the link.
 */
public class LaKalaH5 {

    private RespData respData;

    public RespData getRespData() {
        return respData;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    public static class RespData {

        private String counter_url;

        public String getCounter_url() {
            return counter_url;
        }

        public void setCounter_url(String counter_url) {
            this.counter_url = counter_url;
        }
    }
}
