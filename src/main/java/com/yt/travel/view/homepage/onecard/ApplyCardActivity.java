/*
 * Collects a bank choice, a name and a phone number for a card application and sends them through
 * TravelApi. onCreate asks for the bank list, and onResponse stores the reply that arrives under
 * request code 1009 in bankResponse. showBankPicker builds a dialog from that list, and
 * BankPickListener writes the chosen name into bankView. submitApply requires all three fields to
 * be non-empty and the network to be up before submitting. The submit reply under code 1011 is
 * shown as a toast and closes the screen when it reports success.
 */
package com.yt.travel.view.homepage.onecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yt.travel.R;
import com.yt.travel.api.TravelApi;
import com.yt.travel.bean.classity.Bank;
import com.yt.travel.bean.classity.responseBean.BResponse;
import com.yt.travel.bean.classity.responseBean.BanksResponse;
import com.yt.travel.util2.CollectionUtil;
import com.yt.travel.task.JsonParser;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.CommonDialog;
import com.yt.travel.view.custom.ToastUtils;

import java.util.List;

/**
 * 申请办卡
 */
public class ApplyCardActivity extends BaseActivity {


	private CommonDialog submitDialog;
	TextView bankView;
	private EditText nameEdit;
	private EditText phoneEdit;
	private CommonDialog bankDialog;
	/**
	 * Starts true so the list fetched in onCreate is only stored; once false, a later non-empty
	 * bank-list response also opens the picker.
	 */
	boolean firstBankListLoad = true;//第一次加载
	BanksResponse bankResponse=null; 
	
	/**
	 * With no cached list, or an empty one, this requests the list and returns instead of showing
	 * anything. The reply then reopens the picker through onResponse. The dialog is built on the
	 * first show and reused after that, so its items come from the list present at that time.
	 */
	private void showBankPicker(){
		if(bankResponse==null||CollectionUtil.isEmpty(bankResponse.BankList)){
			TravelApi.getBankList(this, this);
			return;
		}
		List<Bank> banks=bankResponse.BankList;
		String[] itemBankNames = new String[banks.size()];
		for(int i=0;i<itemBankNames.length;i++)itemBankNames[i]=banks.get(i).NAME;
		if (bankDialog == null) {
			bankDialog = new CommonDialog(this);
			bankDialog.setTitle("请选择银行...");
			bankDialog.setItems(itemBankNames);
			bankDialog.setListener(new BankPickListener(this, itemBankNames));
		}
		bankDialog.show();
	}
	@Override
	public  void onResponse(Object object, int requestCode) {

		if (object != null) {
			if(requestCode == 1009){
				//保存银行列表，需要时弹出选择框; 空列表不再弹出, 否则选择框又去请求
				bankResponse = (BanksResponse)object;
				// Example: the reply to onCreate's request arrives while the flag is still true,
				// so it is only stored and the flag becomes false. A later click that finds the
				// list empty requests it again, and that non-empty reply opens the picker. An
				// empty reply never reopens the picker, which would otherwise request again in a
				// loop.
				if(!firstBankListLoad && !CollectionUtil.isEmpty(bankResponse.BankList)){
					showBankPicker();
				}
				firstBankListLoad = false;
			}else if(requestCode == 1011){
				//提交申请结果
				BResponse resp = (BResponse)object;
				ToastUtils.show(resp.RESULT_MSG);
				if(resp.isSuccess()){
					finish();
				}
			}
		}
	}


	@Override
	public  void onFailure(RequestCallback error, int requestCode) {

	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.bt_sub:
				submitApply();
				break;
			case R.id.bt_cenal:
				finish();
				break;
			case R.id.tv_chose_bank:
				showBankPicker();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_card_activity);
		bankView=(TextView) this.findViewById(R.id.tv_chose_bank);
		bankView.setOnClickListener(this);
		nameEdit= (EditText) this.findViewById(R.id.et_name);
		phoneEdit= (EditText) this.findViewById(R.id.et_phone);
		findViewById(R.id.bt_sub).setOnClickListener(this);
		findViewById(R.id.bt_cenal).setOnClickListener(this);
		TravelApi.getBankList(this, this);//第一次启动加载银行列表

	}
	@Override
	protected void onResume() {
		super.onResume();

	}

	/** 提交申请*/
	public void submitApply() {
		// One dialog is created lazily and reused for both the empty-field message and the
		// no-network message.
		if (submitDialog==null) {
			submitDialog = new CommonDialog(this);
		}
		// An empty bankView text counts as no bank chosen; only the picker writes a bank name into
		// it.
		if (TextUtils.isEmpty(bankView.getText()) 
				|| TextUtils.isEmpty(nameEdit.getText()) 
				|| TextUtils.isEmpty(phoneEdit.getText())) {
			submitDialog.setMessage("请检查所填内容是否为空！！");
			submitDialog.show();
		} else if (!JsonParser.isNetworkAvailable(this)) {
			submitDialog.setMessageRes(R.string.error_nonet_again);
			submitDialog.show();
		} else {
			TravelApi.submitApply(this, bankView.getText().toString(), 
					nameEdit.getText().toString(), phoneEdit.getText().toString(), this);
		}
	}

}
