/*
 * Fetches records with leave dates and reasons for the signed-in user's phone number and lists
 * them. onCreate binds the views, makes the back view finish the activity and calls getQuit.
 * getQuit shows a loading dialog, posts the number, parses the reply into bean and attaches a
 * QuitAdapter to the list. Unlike InformationActivity, its rows take no clicks.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privovex.jpg.commonwork.R;
import com.privovex.jpg.commonwork.app.MyApplication;
import com.privovex.jpg.commonwork.utils.DialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 离职人员
 */
public class Quit extends AppCompatActivity {

    @Bind(R.id.quit_agent_rv)
    RecyclerView quit_agent_rv;
    @Bind(R.id.quit_back)
    TextView quit_back;

    private QuitAdapter adapter;
    private QuitBean bean;
    private static final String TAG = Quit.class.getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit);
        ButterKnife.bind(this);
        quit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getQuit();
    }

    private void getQuit() {
        // The dialog is dismissed on both the error and the response path, so it closes whatever
        // the request's outcome.
        final AlertDialog dialog = DialogUtil.showLoadingDialog(this);
        // MyApplication.user must be set before this runs; its telephone is the only parameter
        // sent.
        OkHttpUtils.post()
                .url("https://www.jobsite.example/HRM/agent/leavelist.html")
                .addParams("telephone", MyApplication.user.getTelephone())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage(), null);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: " + response, null);
                        dialog.dismiss();
                        try {
                            bean = new Gson().fromJson(response, QuitBean.class);
                        } catch (JsonParseException e) {
                            // Not the expected JSON, such as an error page: the list stays as it is.
                            Log.e(TAG, "onResponse: " + e.getMessage(), null);
                            return;
                        }

                        // Logs each entry's name. getData must not be null and every entry needs a
                        // ShUser, or this throws before the adapter is attached.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            Log.i(TAG, "name:" + bean.getData().get(i).getShUser().getRealname());
                        }

                        // Built only on the first successful reply; later replies would keep
                        // showing the first reply's list.
                        if (adapter == null) {
                            adapter = new QuitAdapter(Quit.this, bean);
                        }
                        // Rows are laid out vertically and not reversed.
                        quit_agent_rv.setLayoutManager(new LinearLayoutManager(Quit.this, LinearLayoutManager.VERTICAL, false));
                        quit_agent_rv.setAdapter(adapter);
                    }
                });
    }
}
