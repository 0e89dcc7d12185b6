/*
 * Shows a job-intention form with three choice groups (area, type, duration) and a free-text
 * field, and posts the user's choices to a web endpoint. onCreate binds the views, routes every
 * click to onClick, and fills three lists that fix the order in which each group's ticked labels
 * are read. While the user toggles boxes, onClick keeps each group's "a" option exclusive of that
 * group's other options. The submit button runs checkBox, which turns each group into a string
 * held in shared fields, and then okhttp, which sends those fields and closes the screen when the
 * server reports a non-zero status.
 */
package com.privovex.jpg.commonwork.activity.home.jobwanted;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.privovex.jpg.commonwork.R;
import com.privovex.jpg.commonwork.app.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the single click listener for every view it registers, so onClick tells the
 * sources apart by view id.
 */
public class JobwantedActivity extends Activity implements View.OnClickListener{

    private final static String TAG = "JobwantedActivity";
    private ImageView jobwanted_fanhui;
    private CheckBox jobwanted_checkbox_a, jobwanted_checkbox_b, jobwanted_checkbox_c, jobwanted_checkbox_d, jobwanted_checkbox_e, jobwanted_checkbox_f;
    private CheckBox jobwanted_ch_type_1, jobwanted_ch_type_2, jobwanted_ch_type_3, jobwanted_ch_type_4;
    private CheckBox jobwanted_ch_month_3, jobwanted_ch_month_6, jobwanted_ch_month_12, jobwanted_ch_month_24;
    private RadioButton jobwanted_rb_type_a,jobwanted_rb_type_b, jobwanted_rb_month_a, jobwanted_rb_month_b;
    private RadioGroup jobwanted_rb_type,jobwanted_rb_month;
    private Button jobwanted_butt;
    private EditText jobwanted_edtext;
    /**
     * checkBox reads these lists in insertion order. checkBoxes includes jobwanted_checkbox_a, but
     * checkType and checkMonth hold only the four checkboxes and not the "a" radio buttons.
     */
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private List<CheckBox> checkType = new ArrayList<CheckBox>();
    private List<CheckBox> checkMonth = new ArrayList<CheckBox>();

    /**
     * checkBox writes these and okhttp sends them as the workplace, type and worktime parameters.
     * They hold empty strings until the first submit.
     */
    String checkb = new String();
    String checktype = new String();
    String checkmonth = new String();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, because those calls search
        // the layout it inflates.
        setContentView(R.layout.activity_jobwanted);

        jobwanted_fanhui = findViewById(R.id.jobwanted_fanhui);
        jobwanted_checkbox_a = findViewById(R.id.jobwanted_checkbox_a);
        jobwanted_checkbox_b = findViewById(R.id.jobwanted_checkbox_b);
        jobwanted_checkbox_c = findViewById(R.id.jobwanted_checkbox_c);
        jobwanted_checkbox_d = findViewById(R.id.jobwanted_checkbox_d);
        jobwanted_checkbox_e = findViewById(R.id.jobwanted_checkbox_e);
        jobwanted_checkbox_f = findViewById(R.id.jobwanted_checkbox_f);
        jobwanted_edtext = findViewById(R.id.jobwanted_edtext);

        jobwanted_rb_type_a = findViewById(R.id.jobwanted_rb_type_a);
        jobwanted_rb_type_b = findViewById(R.id.jobwanted_rb_type_b);
        jobwanted_rb_month_a = findViewById(R.id.jobwanted_rb_month_a);
        jobwanted_rb_month_b = findViewById(R.id.jobwanted_rb_month_b);

        jobwanted_ch_type_1 = findViewById(R.id.jobwanted_ch_type_1);
        jobwanted_ch_type_2 = findViewById(R.id.jobwanted_ch_type_2);
        jobwanted_ch_type_3 = findViewById(R.id.jobwanted_ch_type_3);
        jobwanted_ch_type_4 = findViewById(R.id.jobwanted_ch_type_4);

        jobwanted_ch_month_3 = findViewById(R.id.jobwanted_ch_month_3);
        jobwanted_ch_month_6 = findViewById(R.id.jobwanted_ch_month_6);
        jobwanted_ch_month_12 = findViewById(R.id.jobwanted_ch_month_12);
        jobwanted_ch_month_24 = findViewById(R.id.jobwanted_ch_month_24);

        jobwanted_butt = findViewById(R.id.jobwanted_butt);

        jobwanted_rb_type = findViewById(R.id.jobwanted_rb_type);
        jobwanted_rb_month = findViewById(R.id.jobwanted_rb_month);


        // The back image, the submit button and every option in the three groups use this activity
        // as their listener. A view added to the layout needs a line here, or onClick never sees
        // its clicks.
        jobwanted_fanhui.setOnClickListener(this);
        jobwanted_butt.setOnClickListener(this);

        jobwanted_checkbox_a.setOnClickListener(this);
        jobwanted_checkbox_b.setOnClickListener(this);
        jobwanted_checkbox_c.setOnClickListener(this);
        jobwanted_checkbox_d.setOnClickListener(this);
        jobwanted_checkbox_e.setOnClickListener(this);
        jobwanted_checkbox_f.setOnClickListener(this);

        jobwanted_rb_type_a.setOnClickListener(this);
        jobwanted_rb_type_b.setOnClickListener(this);
        jobwanted_ch_type_1.setOnClickListener(this);
        jobwanted_ch_type_2.setOnClickListener(this);
        jobwanted_ch_type_3.setOnClickListener(this);
        jobwanted_ch_type_4.setOnClickListener(this);

        jobwanted_ch_month_3.setOnClickListener(this);
        jobwanted_ch_month_6.setOnClickListener(this);
        jobwanted_ch_month_12.setOnClickListener(this);
        jobwanted_ch_month_24.setOnClickListener(this);
        jobwanted_rb_month_a.setOnClickListener(this);
        jobwanted_rb_month_b.setOnClickListener(this);

        // List order sets the order of labels in the submitted string. For example, ticking e and
        // then c still puts c's label before e's.
        checkBoxes.add(jobwanted_checkbox_a);
        checkBoxes.add(jobwanted_checkbox_b);
        checkBoxes.add(jobwanted_checkbox_c);
        checkBoxes.add(jobwanted_checkbox_d);
        checkBoxes.add(jobwanted_checkbox_e);
        checkBoxes.add(jobwanted_checkbox_f);

        checkType.add(jobwanted_ch_type_1);
        checkType.add(jobwanted_ch_type_2);
        checkType.add(jobwanted_ch_type_3);
        checkType.add(jobwanted_ch_type_4);

        checkMonth.add(jobwanted_ch_month_3);
        checkMonth.add(jobwanted_ch_month_6);
        checkMonth.add(jobwanted_ch_month_12);
        checkMonth.add(jobwanted_ch_month_24);

    }

    /**
     * For a CheckBox or RadioButton, the click arrives after the view has toggled, so isChecked
     * already shows the new state. Each case acts only when its box has just been ticked and does
     * nothing on untick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.jobwanted_fanhui:
                finish();
                break;
            // Ticking a clears b to f, so a stands alone in the area group.
            case R.id.jobwanted_checkbox_a :
                if(jobwanted_checkbox_a.isChecked()){
                    jobwanted_checkbox_a.setChecked(true);
                    jobwanted_checkbox_b.setChecked(false);
                    jobwanted_checkbox_c.setChecked(false);
                    jobwanted_checkbox_d.setChecked(false);
                    jobwanted_checkbox_e.setChecked(false);
                    jobwanted_checkbox_f.setChecked(false);
                }
                break;
            // Ticking any of b to f clears a and leaves the other ticked areas as they are. Cases
            // c to f repeat this rule.
            case R.id.jobwanted_checkbox_b:
                if(jobwanted_checkbox_b.isChecked()) {
                    jobwanted_checkbox_b.setChecked(true);
                    jobwanted_checkbox_a.setChecked(false);
                }
                break;
            case R.id.jobwanted_checkbox_c:
                if(jobwanted_checkbox_c.isChecked()) {
                    jobwanted_checkbox_c.setChecked(true);
                    jobwanted_checkbox_a.setChecked(false);
                }
                break;
            case R.id.jobwanted_checkbox_d:
                if(jobwanted_checkbox_d.isChecked()) {
                    jobwanted_checkbox_d.setChecked(true);
                    jobwanted_checkbox_a.setChecked(false);
                }
                break;
            case R.id.jobwanted_checkbox_e:
                if(jobwanted_checkbox_e.isChecked()) {
                    jobwanted_checkbox_e.setChecked(true);
                    jobwanted_checkbox_a.setChecked(false);
                }
                break;
            case R.id.jobwanted_checkbox_f:
                if(jobwanted_checkbox_f.isChecked()) {
                    jobwanted_checkbox_f.setChecked(true);
                    jobwanted_checkbox_a.setChecked(false);
                }
                break;

            // Ticking type option a unticks option b and all four type checkboxes, so checkBox
            // finds nothing ticked and falls back to option a's label.
            case R.id.jobwanted_rb_type_a:
                if(jobwanted_rb_type_a.isChecked()){
                    jobwanted_rb_type_a.setChecked(true);
                    jobwanted_rb_type_b.setChecked(false);
                    jobwanted_ch_type_1.setChecked(false);
                    jobwanted_ch_type_2.setChecked(false);
                    jobwanted_ch_type_3.setChecked(false);
                    jobwanted_ch_type_4.setChecked(false);
                }
                break;
            case R.id.jobwanted_rb_type_b:
                if(jobwanted_rb_type_b.isChecked()) {
                    jobwanted_rb_type_a.setChecked(false);
                    jobwanted_rb_type_b.setChecked(true);
                }
                break;
            // Ticking any type checkbox moves the radio choice from option a to option b. Cases 2
            // to 4 match this one.
            case R.id.jobwanted_ch_type_1:
                if(jobwanted_ch_type_1.isChecked()) {
                    jobwanted_rb_type_a.setChecked(false);
                    jobwanted_rb_type_b.setChecked(true);
                    jobwanted_ch_type_1.setChecked(true);
                }

                break;
            case R.id.jobwanted_ch_type_2:
                if(jobwanted_ch_type_2.isChecked()) {
                    jobwanted_rb_type_a.setChecked(false);
                    jobwanted_rb_type_b.setChecked(true);
                    jobwanted_ch_type_2.setChecked(true);
                }

                break;
            case R.id.jobwanted_ch_type_3:
                if(jobwanted_ch_type_3.isChecked()) {
                    jobwanted_rb_type_a.setChecked(false);
                    jobwanted_rb_type_b.setChecked(true);
                    jobwanted_ch_type_3.setChecked(true);
                }

                break;
            case R.id.jobwanted_ch_type_4:
                if(jobwanted_ch_type_4.isChecked()) {
                    jobwanted_rb_type_a.setChecked(false);
                    jobwanted_rb_type_b.setChecked(true);
                    jobwanted_ch_type_4.setChecked(true);
                }

                break;

            // The duration group follows the type group's rule: option a clears option b and every
            // duration checkbox.
            case R.id.jobwanted_rb_month_a:
                if(jobwanted_rb_month_a.isChecked()) {
                    jobwanted_rb_month_a.setChecked(true);
                    jobwanted_rb_month_b.setChecked(false);
                    jobwanted_ch_month_3.setChecked(false);
                    jobwanted_ch_month_6.setChecked(false);
                    jobwanted_ch_month_12.setChecked(false);
                    jobwanted_ch_month_24.setChecked(false);
                }

                break;
            case R.id.jobwanted_rb_month_b:
                if(jobwanted_rb_month_b.isChecked()){
                    jobwanted_rb_month_a.setChecked(false);
                    jobwanted_rb_month_b.setChecked(true);
                }
                break;

            // Ticking any duration checkbox selects option b and clears option a. Cases 6, 12 and
            // 24 do the same.
            case R.id.jobwanted_ch_month_3:
                if(jobwanted_ch_month_3.isChecked()){
                    jobwanted_rb_month_a.setChecked(false);
                    jobwanted_rb_month_b.setChecked(true);
                    jobwanted_ch_month_3.setChecked(true);
                }
                break;
            case R.id.jobwanted_ch_month_6:
                if(jobwanted_ch_month_6.isChecked()){
                    jobwanted_rb_month_a.setChecked(false);
                    jobwanted_rb_month_b.setChecked(true);
                    jobwanted_ch_month_6.setChecked(true);
                }
                break;
            case R.id.jobwanted_ch_month_12:
                if(jobwanted_ch_month_12.isChecked()){
                    jobwanted_rb_month_a.setChecked(false);
                    jobwanted_rb_month_b.setChecked(true);
                    jobwanted_ch_month_12.setChecked(true);
                }
                break;
            case R.id.jobwanted_ch_month_24:
                if(jobwanted_ch_month_24.isChecked()){
                    jobwanted_rb_month_a.setChecked(false);
                    jobwanted_rb_month_b.setChecked(true);
                    jobwanted_ch_month_24.setChecked(true);
                }
                break;

            // checkBox must run before okhttp, because okhttp reads the three strings that
            // checkBox stores.
            case R.id.jobwanted_butt:

                checkBox();

                okhttp();
                break;
            default:break;

        }
    }


    /**
     * Builds one space-separated string per group from the ticked boxes' labels, in list order. A
     * non-empty result always ends with a space: boxes labelled "X" and "Y" give "X Y ". When no
     * box in a group is ticked, the label of that group's "a" view is used instead, with no trailing
     * space.
     */
    public void checkBox(){
        // Area example with a labelled "A": a ticked alone gives "A " with a space, because it is
        // in the list. Nothing ticked gives "A" with no space, because the fallback appends the
        // label bare.
        StringBuffer box = new StringBuffer();
        for (CheckBox checkbox :checkBoxes){
            if(checkbox.isChecked()){
                box.append(checkbox.getText().toString() + " ");
            }
        }
        if(box != null && "".equals(box.toString())){
            box.append(jobwanted_checkbox_a.getText().toString());
            checkb = box.toString();
            Log.e(TAG, "地区：" + checkb);
        }else {
            checkb = box.toString();
            Log.e(TAG, "地区：" + checkb);
        }

        // jobwanted_rb_type_a is not in checkType, so ticking it never adds to this buffer. Its
        // label reaches the result only through the empty-buffer fallback below.
        StringBuffer type = new StringBuffer();
        for (CheckBox checktyp :checkType){
            if(checktyp.isChecked()){
                type.append(checktyp.getText().toString() + " ");
            }
        }
        if(type != null && "".equals(type.toString())){
            type.append(jobwanted_rb_type_a.getText().toString());
            checktype = type.toString();
            Log.e(TAG, "类型：" + checktype);
        }else {
            checktype = type.toString();
            Log.e(TAG, "类型：" + checktype);
        }

        // Duration follows the same pattern. If option b is selected but no duration box is
        // ticked, the buffer stays empty and option a's label is still sent.
        StringBuffer month = new StringBuffer();
        for (CheckBox checkmon :checkMonth){
            if(checkmon.isChecked()){
                month.append(checkmon.getText().toString() + " ");
            }
        }
        if(month != null && "".equals(month.toString())){
            month.append(jobwanted_rb_month_a.getText().toString());
            checkmonth = month.toString();
            Log.e(TAG, "时长：" + checkmonth);
        }else {
            checkmonth = month.toString();
            Log.e(TAG, "时长：" + checkmonth);
        }
    }

    /**
     * Sends a form POST with the telephone taken from MyApplication.user, the three group strings
     * and the free text. The call runs asynchronously, and its outcome arrives only through the
     * callback below.
     */
    public void okhttp(){
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/HRM/inten/addIntension.html")
                .addParams("telephone", MyApplication.user.getTelephone())
                .addParams("workplace",checkb)
                .addParams("other",jobwanted_edtext.getText().toString())
                .addParams("type",checktype)
                .addParams("worktime",checkmonth)
                .build()
                .execute(new StringCallback() {
                    // A network or transport failure is only logged. The user sees no toast and
                    // the form stays open, so they can press submit again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage(),null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse:" + response,null);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If the body is not JSON, the constructor throws JSONException.
                            // getInt also throws it when "status" is missing or not numeric.
                            // Either way control lands in the catch below, with no message to the
                            // user and the form still open.
                            int status = jsonObject.getInt("status");
                            // Any non-zero status counts as success: the success toast shows and
                            // the activity closes. A status of zero keeps the form open and shows
                            // the failure toast.
                            if(status != 0){
                                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
