package com.obtenor.android.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenor.android.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description: 自定义的样式
 */

public class LSToast extends Toast {

    private View toastView;
    private Toast toast;
    private Context mContext;

    public static LSToast lsToast;

    /**
     * The inflated layout must contain tv_ls_toast, which show() fills with the text.
     */
    public LSToast(Context context) {
        super(context);
        mContext = context;
        // 1.引入自定义布局
        toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        if (toast == null) {
            toast = new Toast(context);
        }
    }

    /**
     * Every call builds a new instance, on the application context, and overwrites lsToast with it.
     */
    public static LSToast getInstance(Context context) {
        lsToast = new LSToast(context.getApplicationContext());
        return lsToast;
    }

    /**
     * One timer shows the toast at once and again every 10 s. A second task on the same timer
     * cancels the toast and the timer after 10 s.
     */
    public void show(String content, int duration) {
        // 2.加入一些自定义方法
        toast.setDuration(duration);
        TextView toastMsg = toastView.findViewById(R.id.tv_ls_toast);
        toastMsg.setText(content);
        // 3.toast加载视图
        toast.setView(toastView);
        // 循环执行Toast，以实现用户控制Toast长显示
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 10*1000);
        // 定时执行，关闭Toast和定时器
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, 10*1000);
    }

}
