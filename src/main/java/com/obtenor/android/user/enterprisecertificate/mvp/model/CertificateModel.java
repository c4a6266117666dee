/*
 * Turns each contract call into a request on the shared Retrofit API and returns that request's
 * Observable unchanged. The API is fetched from RetrofitClient on every call rather than held in a
 * field. Only the upload method does more, wrapping the file as a multipart part first.
 */
package com.obtenor.android.user.enterprisecertificate.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.DictbizBean;
import com.obtenor.android.user.bean.EnterpriseInfoBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.enterprisecertificate.mvp.contract.CertificateContract;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificateModel implements CertificateContract.CertificateModel {

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    /**
     * 图片上传
     */
    @Override
    public Observable<PutFileBean> getPutFileSuccess(String token, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name "file", with the file's own name as its
        // filename; a File at /sdcard/license.jpg goes up with filename "license.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitClient.getInstance().getApi().getPutFile(token, body);
    }

    @Override
    public Observable<DictbizBean> getDictbizList(String category) {
        return RetrofitClient.getInstance().getApi().getDictbizList(category);
    }

    @Override
    public Observable<EnterpriseInfoBean> getEnterpriseInfo(String token) {
        return RetrofitClient.getInstance().getApi().getEnterpriseInfo(token);
    }

    /**
     * The caller builds the application's request body, and it is forwarded with the token without
     * change.
     */
    @Override
    public Observable<ExitLoginBean> getEnterpriseApply(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getEnterpriseApply(token, body);
    }
    @Override
    public Observable<RedBaoBean> getRedBao(String state) {
        return RetrofitClient.getInstance().getApi().getRedBao(state);
    }
}
