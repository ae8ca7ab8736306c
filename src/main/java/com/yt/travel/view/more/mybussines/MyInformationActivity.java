/*
 * Profile editing screen. onCreate fills the setting rows from the UserInfo passed under
 * "KEY_OBJ". Tapping a row opens an editor screen with a request code, and onActivityResult writes
 * the returned text back into the matching row. The address row shows a city name and, after a
 * pick in CityActivity, holds the CityInfo whose ID is sent on save. The save button reads the
 * rows' current text, checks three of them and calls TravelApi.updateUserInfo, finishing with a
 * result on success.
 */
package com.yt.travel.view.more.mybussines;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.b.a.a_2;
import com.b.a.g.a.d;
import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.CityInfo;
import com.yt.travel.bean.classity.UserInfo;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.data.CityDao;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.util.ImageCaptureHandler;
import com.yt.travel.util.ImageViewLoadingListener;
import com.yt.travel.util2.ImageLoaderHolder;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.SettingItemView;
import com.yt.travel.view.custom.ToastUtils;
import com.yt.travel.view.more.CityActivity;

public class MyInformationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @d(a = R.id.setting_nickname)
    private SettingItemView nicknameItem;// 昵称
    @d(a = R.id.setting_name)
    private SettingItemView nameItem;// 真实姓名
    @d(a = R.id.setting_phone_number)
    private SettingItemView phoneItem;// 电话号码
    @d(a = R.id.setting_age)
    private SettingItemView ageItem;// 年龄
    @d(a = R.id.setting_emails)
    private SettingItemView emailItem;// 邮箱
    @d(a = R.id.setting_address)
    private SettingItemView addressItem;// 住址
    @d(a = R.id.mynewsradiogroup)
    private RadioGroup sexGroup;// 性别组
    @d(a = R.id.rbt_man)
    private RadioButton manButton;// 男
    @d(a = R.id.rbt_gril)
    private RadioButton girlButton;// 女
    @d(a = R.id.iv_head)
    ImageView headImage;

    /**
     * Codes 1010 to 1015 tell onActivityResult which row a returned value is for; they must stay
     * clear of 0 to 3, which go to the image picker.
     */
    private final int nicknameRequestCode = 1010;
    private final int nameRequestCode = 1011;
    private final int phoneRequestCode = 1012;
    private final int ageRequestCode = 1013;
    private final int emailRequestCode = 1014;
    private final int addressRequestCode = 1015;

    /**
     * Null when the starting intent has no "KEY_OBJ" extra; the rows then keep their layout text.
     */
    private UserInfo user;
    /**
     * Only written in onClick just before saving, from the girl button's checked state.
     */
    private int gender = 1;// 性别;1为男,2为女
    Intent intent;
    private ImageCaptureHandler imagePicker;

    /**
     * Nothing in this class assigns it; whatever it holds at save time is passed as is to
     * updateUserInfo.
     */
    String avatarHex;
    /**
     * Its ID is sent as the city on save; while it is null, an empty city id is sent.
     */
    CityInfo selectedCity;
    private a_2 imageLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity);
        g_2.a(this);
        user = (UserInfo) getIntent().getSerializableExtra("KEY_OBJ");
        imageLoader = ImageLoaderHolder.getImageLoader(R.drawable.setting_head);

        if (user != null) {
            // Appending "" makes each value a String; a null field shows as the text null.
            nicknameItem.setDescText(user.MNAME + "");
            nameItem.setDescText(user.NAME + "");
            phoneItem.setDescText(user.PHONE + "");
            ageItem.setDescText(user.AGE + "");
            emailItem.setDescText(user.EMAIL + "");
            addressItem.setDescText(user.ADDRESS + "");

            // The row first gets ADDRESS, then is overwritten with the city name only if CITY is
            // non-empty and CityDao finds a row whose C_ID matches; otherwise ADDRESS stays.
            if (!TextUtils.isEmpty(user.CITY)) {
                selectedCity = (CityInfo) CityDao.queryFirst(CityInfo.class, "C_ID", user.CITY);

                if (selectedCity != null) {
                    addressItem.setDescText(selectedCity.NAME + "");
                }
            }

            if (!TextUtils.isEmpty(user.PIC)) {
                imageLoader.a(headImage,user.PIC,new ImageViewLoadingListener());
            } else {
                headImage.setImageResource(R.drawable.setting_head);
            }

            // Any SEX other than 1, such as 0, checks the girl button.
            if (user.SEX == 1) {// 男
                manButton.setChecked(true);
            } else {// 女
                girlButton.setChecked(true);
            }
        }
        // Set after the buttons are checked above, so that initial state does not reach
        // onCheckedChanged.
        sexGroup.setOnCheckedChangeListener(this);

        bindClicks(R.id.iv_head,R.id.setting_age,R.id.setting_nickname, R.id.setting_name, R.id.setting_update_pws,
                R.id.setting_phone_number, R.id.setting_emails, R.id.setting_address, R.id.btn_exit);

        // Image request codes 0 to 3 in onActivityResult are forwarded to this object.
        imagePicker = new AvatarCropCallback(this, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 头像图片的请求码交给头像处理
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                imagePicker.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }

        // Handled first and ends with return, so a picked city never reaches the tran_data switch;
        // with no data, the row and selectedCity stay as they were.
        if (addressRequestCode == requestCode) {
            if (data != null) {
                selectedCity = (CityInfo) data.getSerializableExtra("KEY_OBJ");
                addressItem.setDescText(selectedCity.NAME + "");
            }

            return;
        }

        // A missing or empty tran_data leaves every row unchanged.
        String tran_data = "";
        if (data != null) {
            tran_data = data.getStringExtra("tran_data");
        }
        if (!TextUtils.isEmpty(tran_data)) {
            // Example: requestCode 1013 with tran_data "30" puts 30 in the age row; the image
            // codes 0 to 3 match no case and fall to default.
            switch (requestCode) {
                case nicknameRequestCode:
                    nicknameItem.setDescText(tran_data + "");
                    break;

                case nameRequestCode:
                    nameItem.setDescText(tran_data + "");
                    break;

                case phoneRequestCode:
                    phoneItem.setDescText(tran_data + "");
                    break;

                case ageRequestCode:
                    ageItem.setDescText(tran_data + "");
                    break;

                case emailRequestCode:
                    emailItem.setDescText(tran_data + "");
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                imagePicker.show();
                break;
            case R.id.setting_nickname:// 别名
                // Flags 1001 to 1004 go with nickname, name, age and email; the row's current text
                // is sent as tran_data, and onActivityResult reads the edited value back under the
                // same key.
                intent = new Intent(MyInformationActivity.this, UpdateMyData.class);
                intent.putExtra("flag", 1001);
                intent.putExtra("tran_data", nicknameItem.getDescText());
                startActivityForResult(intent, nicknameRequestCode);
                break;
            case R.id.setting_name:// 姓名
                intent = new Intent(MyInformationActivity.this, UpdateMyData.class);
                intent.putExtra("flag", 1002);
                intent.putExtra("tran_data", nameItem.getDescText());
                startActivityForResult(intent, nameRequestCode);
                break;
            case R.id.setting_phone_number:// 电话
                // Unlike the other editors, this one gets no current value, but its reply is still
                // read from tran_data under phoneRequestCode.
                startActivityForResult(new Intent(MyInformationActivity.this, UpdatePhoneActicity.class), phoneRequestCode);
                break;
            case R.id.setting_update_pws:// 修改密码
                startActivity(new Intent(MyInformationActivity.this, UpdatePwdActicity.class));
                break;
            case R.id.setting_age:// 年龄
                intent = new Intent(MyInformationActivity.this, UpdateMyData.class);
                intent.putExtra("flag", 1003);
                intent.putExtra("tran_data", ageItem.getDescText());
                startActivityForResult(intent, ageRequestCode);
                break;
            case R.id.setting_emails:// 邮箱
                intent = new Intent(MyInformationActivity.this, UpdateMyData.class);
                intent.putExtra("flag", 1004);
                intent.putExtra("tran_data", emailItem.getDescText());
                startActivityForResult(intent, emailRequestCode);
                break;

            case R.id.setting_address:// 住址
                // The picked city is read from the "KEY_OBJ" extra in onActivityResult.
                startActivityForResult(new Intent(MyInformationActivity.this, CityActivity.class), addressRequestCode);
                break;

            case R.id.btn_exit:// 更新资料
                // Values come from the rows' current text, so the values returned by the editor
                // screens are what get saved.
                String name = nameItem.getDescText();
                String nickname = nicknameItem.getDescText();
                String phone = phoneItem.getDescText();
                String email = emailItem.getDescText();
                String age = ageItem.getDescText();
                String cityId = "";

                if (selectedCity != null) {
                    cityId = selectedCity.ID;
                }

                // Checks run name, nickname, then phone; the first empty one shows a toast and the
                // break skips the request. Age and email may be empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("姓名不能空为空！");
                    break;
                }

                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show("别名不能空为空！");
                    break;
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("手机号不能空为空！");
                    break;
                }

                // If neither button is checked, gender is sent as 1.
                if (girlButton.isChecked()) {
                    gender = 2;
                } else {
                    gender = 1;
                }

                TravelApi.updateUserInfo(this, nickname, name, gender, phone, email, cityId, avatarHex,age, this);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onResponse(final Object entity, int method) {
        if (entity != null) {
            final BResponse response = (BResponse) entity;

            if (response.isSuccess()) {
                ToastUtils.show("修改成功！");
                // On success the screen returns result code 0 with a "flag" extra of 0 and closes;
                // otherwise it stays open and shows RESULT_MSG.
                Intent intent = new Intent();
                intent.putExtra("flag", 0);
                setResult(0, intent);
                finish();
            }else{
                ToastUtils.show(response.RESULT_MSG);
            }
        }
    }

    /**
     * A failed request shows nothing and leaves the screen open.
     */
    @Override
    public final void onFailure(RequestCallback error, int method) {
    }

    /**
     * Empty; gender is read from girlButton when saving instead.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }

}
