/*
 * Shows one person's details, picked from a list that the caller passes in the launching Intent.
 * onCreate inflates the layout and binds the view fields. It then reads the serialized
 * InformationJsonBean under "entity" and an index under "position", picks that DataBean and fills
 * nine labelled text views and the photo. The back view only finishes the activity.
 * InformationActivity.onClick supplies both extras.
 */
package com.privovex.jpg.commonwork.activity.information;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privovex.jpg.commonwork.R;

public class DetailsActivity extends Activity {

    @Bind(R.id.details_name_text)
    TextView details_name_text;
    @Bind(R.id.details_sex_text)
    TextView details_sex_text;
    @Bind(R.id.quit_birth_text)
    TextView quit_birth_text;
    @Bind(R.id.quit_telephone_text)
    TextView quit_telephone_text;
    @Bind(R.id.quit_idcard_text)
    TextView quit_idcard_text;
    @Bind(R.id.quit_address_text)
    TextView quit_address_text;
    @Bind(R.id.quit_sendCompany_text)
    TextView quit_sendCompany_text;
    @Bind(R.id.quit_workerId_text)
    TextView quit_workerId_text;
    @Bind(R.id.quit_managerTel_text)
    TextView quit_managerTel_text;
    @Bind(R.id.details_photo)
    ImageView details_photo;
    @Bind(R.id.details_back)
    TextView back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        // getExtras returns null when the intent carries no extras, and the next line would then
        // fail; the activity must be started with both extras.
        Bundle bundle=getIntent().getExtras();

        InformationJsonBean bean= (InformationJsonBean) bundle.getSerializable("entity");
        // getInt returns 0 when "position" is absent, which selects the first entry.
        int position=bundle.getInt("position");
        // The whole list arrives and is indexed here; position must lie in 0..size-1 or get throws
        // IndexOutOfBoundsException.
        InformationJsonBean.DataBean entity=bean.getData().get(position);
        //初始化数据
        details_name_text.setText("  姓 名："+entity.getShUser().getRealname());
        details_sex_text.setText("  性  别："+entity.getShUser().getSex());
        quit_birth_text.setText("出生日期："+entity.getShUser().getBirthday());
        quit_telephone_text.setText("手机号码："+entity.getShUser().getTelephone());
        quit_idcard_text.setText("身份证号码："+entity.getShUser().getIdcard());
        // The newline puts the possibly long address on its own line below its label.
        quit_address_text.setText("身份证地址：\n"+entity.getShUser().getAddress());
        quit_sendCompany_text.setText("所进企业："+entity.getSendCompany());
        quit_workerId_text.setText("驻厂人员："+entity.getWorkerId());
        quit_managerTel_text.setText("驻厂手机："+entity.getManagerTel());

        // The path from getIcno is appended to a fixed base URL. SOURCE caches the downloaded
        // original on disk, and the default mipmap shows while loading and stays if loading fails.
        Glide.with(this)
                .load("http://www.jobsite.example"+entity.getShUser().getIcno())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.image_bg_default)
                .error(R.mipmap.image_bg_default)
                .into(details_photo);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
