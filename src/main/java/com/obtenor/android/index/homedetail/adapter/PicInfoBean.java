/*
 * Holds a single image string in a BaseBean subclass; the no-argument constructor leaves img null
 * until setImg is called.
 */
package com.obtenor.android.index.homedetail.adapter;

import com.obtenor.android.common.base.BaseBean;

public class PicInfoBean extends BaseBean {
    private String img;

    public PicInfoBean(String img){
        this.img = img;
    }
    public PicInfoBean() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
