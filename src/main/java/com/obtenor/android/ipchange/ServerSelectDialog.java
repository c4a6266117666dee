package com.obtenor.android.ipchange;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obtenor.android.common.net.Constant;
import com.obtenor.android.common.utils.SPUtils;
import com.obtenor.android.common.utils.ToastUtils;

/**
 * Server switch (IndexNewFragment.showChangeIp, which nothing calls): lists the API hosts of
 * Constant and stores the chosen one under "IPch". Constant.url reads that key once per process,
 * so the choice takes effect on the next start.
 */
public class ServerSelectDialog extends Dialog {

    private static final String[] SERVERS = {Constant.BASEAPI, Constant.BASEDEVAPI, Constant.HONGHONGTESTAPI,
            Constant.ZHENDUOBASEAPI, Constant.TESTZHENDUOAPI};

    public ServerSelectDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择服务器");
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, SERVERS));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        String current = SPUtils.getString("IPch", Constant.url);
        for (int i = 0; i < SERVERS.length; i++) {
            if (SERVERS[i].equals(current)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            SPUtils.setString("IPch", SERVERS[position]);
            ToastUtils.show("已切换到 " + SERVERS[position] + "，重启应用后生效");
            dismiss();
        });
        setContentView(list);
    }
}
