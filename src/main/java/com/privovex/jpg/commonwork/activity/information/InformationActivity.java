/*
 * Fetches agent records for the signed-in user's phone number, lists them and opens one record's
 * details on tap. onCreate binds the views, sets the back and quit handlers and calls getAgent.
 * getAgent shows a loading dialog, posts the number and the push registration id, parses the reply
 * into bean and attaches an InformationAdapter. The quit handler opens Quit and posts an unread
 * update. Row taps come back through onClick, which hands bean and the tapped index to
 * DetailsActivity.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.privovex.jpg.commonwork.R;
import com.privovex.jpg.commonwork.app.MyApplication;
import com.privovex.jpg.commonwork.utils.DialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理队伍
 */

public class InformationActivity extends Activity implements InformationAdapter.OnClickListener {

    //代理人员列表
    @Bind(R.id.information_agent_rv)
    RecyclerView information_agent;
    @Bind(R.id.information_back1)
    TextView information_back;
    @Bind(R.id.information_quit_tv)
    TextView information_quit_tv;

    /**
     * Created on the first parsed reply and reused afterwards, so it keeps the list from that
     * first reply.
     */
    private InformationAdapter adapter;
    /**
     * Holds the parsed reply. onClick sends it whole, and DetailsActivity indexes its data list
     * with the row position, so it must match what the adapter shows.
     */
    private InformationJsonBean bean;
    private static final String TAG = InformationActivity.class.getName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        information_quit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both run on the same tap. setQuitter starts Quit, and getRead sends its request
                // without waiting for the other.
                setQuitter();
                getRead();
            }
        });
        information_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getAgent();
    }

    /**
     * 去离职人员页面
     */
    public void setQuitter() {
        Intent intent = new Intent(InformationActivity.this, Quit.class);
        startActivity(intent);
    }

    private void getAgent() {
        // The dialog is dismissed in both onError and onResponse, so it closes whether the request
        // fails or succeeds.
        final AlertDialog dialog = DialogUtil.showLoadingDialog(this);
        // MyApplication.user must be set before this runs, because its telephone is sent. The rid
        // parameter is the push registration id for this device.
        OkHttpUtils.post()
                .url("https://www.jobsite.example/HRM/agent/AndroidAgentlist.html")
                .addParams("telephone", MyApplication.user.getTelephone())
                .addParams("rid", JPushInterface.getRegistrationID(this))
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
                            bean = new Gson().fromJson(response, InformationJsonBean.class);
                        } catch (JsonParseException e) {
                            // Not the expected JSON, such as an error page: the list stays as it is.
                            Log.e(TAG, "onResponse: " + e.getMessage(), null);
                            return;
                        }
                        // Only the first successful reply builds the adapter and registers this
                        // activity as its row-click listener.
                        if (adapter == null) {
                            adapter = new InformationAdapter(InformationActivity.this, bean);
                            adapter.setOnClickListener(InformationActivity.this);
                        }
                        // The layout manager lists rows vertically and not reversed, and the
                        // adapter is attached only after a parse succeeds.
                        information_agent.setLayoutManager(new LinearLayoutManager(InformationActivity.this, LinearLayoutManager.VERTICAL, false));
                        information_agent.setAdapter(adapter);
                    }
                });
    }

    /**
     * Posts the phone number with change set to 1 and only logs the reply. The integer read from
     * it is discarded, and a reply that is not JSON is caught and logged.
     */
    private void getRead() {
        OkHttpUtils.post()
                .url("https://www.jobsite.example/HRM/agent/unread.html")
                .addParams("telephone", MyApplication.user.getTelephone())
                .addParams("change", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage(), null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: " + response, null);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when "data" is missing or not a number,
                            // which sends such replies to the catch block.
                            jsonObject.getInt("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, "onResponse: " + e.getMessage(), null);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("entity", bean);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
