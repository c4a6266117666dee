/*
 * Builds each user-screen server request from the api object of RetrofitClient's shared instance
 * and returns the Observable that api gives, without subscribing to it. Only getPutFile prepares a
 * request body itself. Every other method passes the token and its arguments straight through, so
 * any change to a request's shape belongs in the api declaration rather than here.
 */
package com.obtenor.android.user.fragment.mvp.model;

import com.obtenor.android.common.net.RetrofitClient;
import com.obtenor.android.fudou.bean.RedBaoBean;
import com.obtenor.android.user.bean.BrowseRecordBean;
import com.obtenor.android.user.bean.ExitLoginBean;
import com.obtenor.android.user.bean.ObjectStringBean;
import com.obtenor.android.user.bean.PutFileBean;
import com.obtenor.android.user.bean.UserInfoBean;
import com.obtenor.android.user.fragment.mvp.contract.UserContract;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserModel implements UserContract.UserModel {
    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo( token);
    }

    @Override
    public Observable<BrowseRecordBean> getBrowseRecord(String token, int page, int Limit) {
        return RetrofitClient.getInstance().getApi().getBrowseRecord( token, page, Limit);
    }

    @Override
    public Observable<UserInfoBean> getUserUpdate(String token, RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().getUserUpdate( token, requestBody);
    }


    @Override
    public Observable<PutFileBean> getPutFile(String token, File files) {
        // Wraps the file's contents as a request body tagged multipart/form-data. A null files
        // throws here, before any Observable exists.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), files);

        // The part goes under the form field name "file" with the file's own name as its filename.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", files.getName(), requestFile);

        return RetrofitClient.getInstance().getApi().getPutFile( token, body);
    }

    @Override
    public Observable<RedBaoBean> getONoff(String token) {
        // Uses the api's getRedBao, the same request getRedBao below makes, so both methods yield
        // a RedBaoBean from one call.
        return RetrofitClient.getInstance().getApi().getRedBao( token);
    }

    @Override
    public Observable<ExitLoginBean> getexitLogin( String token) {
        return RetrofitClient.getInstance().getApi().getexitlogin( token);
    }

    @Override
    public Observable<ObjectStringBean> getOrderSupplyRecordNoSignForCount(String token) {
        return RetrofitClient.getInstance().getApi().getOrderSupplyRecordNoSignForCount( token);
    }

    @Override
    public Observable<RedBaoBean> getRedBao(String token) {
        return RetrofitClient.getInstance().getApi().getRedBao( token);
    }


}
