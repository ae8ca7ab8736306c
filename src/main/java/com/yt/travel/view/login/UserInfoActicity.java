/*
 * Profile editing screen. The avatar view opens a photo-source dialog, and the album image or
 * camera shot is passed to the system crop activity. The square result is made circular, saved as
 * head.png in the app directory and shown. A sex dialog sets a 1-based code through
 * SexSelectListener, and the update button checks the QQ and phone fields. avatarFile and tempFile
 * are created on the first avatar click and must be set before a crop result arrives, because
 * onActivityResult writes the avatar to one and deletes the other.
 */
package com.yt.travel.view.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.yt.travel.R;
import com.yt.travel.util.ViewUtils;
import com.yt.travel.util2.CommonHelper;
import com.yt.travel.task.RequestCallback;
import com.yt.travel.view.custom.BaseActivity;
import com.yt.travel.view.custom.CommonDialog;
import com.yt.travel.view.custom.SettingEditInputItemView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class UserInfoActicity extends BaseActivity  {

	private ImageView avatarView;
	private Bitmap avatarBitmap;
	
	private SettingEditInputItemView phoneView;
	private SettingEditInputItemView nickNameView;
	private SettingEditInputItemView qqView;
	SettingEditInputItemView sexView;
	private SettingEditInputItemView gradeView;
	
	private View portView;
	
	private Button updateButton;
	
	/**
	 * Request codes matched in onActivityResult: camera results are read from tempFile, album
	 * results from the returned intent's data URI.
	 */
	final static int CAMERA_REQUEST_CODE = 22;
	final static int ALBUM_REQUEST_CODE = 11;
	private final static int CROP_REQUEST_CODE = 33;
	
	private File avatarFile;
	/**
	 * Location where the camera shot is expected; it is deleted once a crop result has been
	 * handled.
	 */
	File tempFile;
	
	private String tempFileName = "temp";
	
	private CommonDialog sexDialog,portDialog;
	private int selectedSexIndex = -1;
	
	/**
	 * 1-based sex code: 1 for the first entry of sexOptions, 2 for the second.
	 */
	int sex = 1;
	
	String[] sexOptions = new String[]{"男","女"};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				// the returned data is read but not used
				data.getSerializableExtra("tran_data");
				break;
				
			case CAMERA_REQUEST_CODE:
				// Cropping starts only if a file exists at tempFile, that is, if the camera wrote
				// there.
				if(null != tempFile && tempFile.exists()) {
					cropImage(Uri.fromFile(tempFile));
				}
				break;
				
			case ALBUM_REQUEST_CODE:
				if(null != data && null != data.getData()) {
					cropImage(data.getData());
				}
				break;
				
			case CROP_REQUEST_CODE:
				if(null == data) return;
				
				// Because cropImage sets return-data, the cropped bitmap comes back in the extras
				// under "data"; each missing piece ends handling and leaves the avatar unchanged.
				Bundle bundle = data.getExtras();
				if(null == bundle) return;
				
				Bitmap bitmap = bundle.getParcelable("data");
				if(null == bitmap) return;
				this.avatarBitmap = ViewUtils.toCircleBitmap(bitmap);
				// The original is recycled once the circular copy exists; the copy is what gets
				// saved and shown.
				bitmap.recycle();
				if(null == this.avatarBitmap) return;
				
				FileOutputStream fs = null;
				
				// Any previous avatar file is deleted before the new PNG is written in its place.
				if(this.avatarFile.exists()) {
					
					this.avatarFile.delete();
				}
				 
				try {
					fs = new FileOutputStream(this.avatarFile);
					// PNG is lossless, so the quality value 100 does not change the output.
					this.avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, fs);
					
					fs.close();
				} catch (Exception e) {
					
					e.printStackTrace();
				} finally {
					
					if(null != fs) {
						
						try {
							fs.close();
						} catch (IOException e) {
							
							e.printStackTrace();
						}
					} 
					
					// The camera temp file is deleted whether or not saving succeeded, and the
					// bitmap below is shown even if the write failed.
					if(null != tempFile) tempFile.delete();
				}
				
				this.avatarView.setImageBitmap(this.avatarBitmap);
				break;

			default:
				break;
			}
		}
	}
	/**
	 * Starts the system crop activity on uri for a 1:1 crop whose output side is
	 * ViewUtils.getColumnWidth(this). The bitmap is returned in the result intent, not written to
	 * a file, and arrives under CROP_REQUEST_CODE.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		int size = ViewUtils.getColumnWidth(this);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CROP_REQUEST_CODE); 
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting_userinfo_layout); 
		sexView  = (SettingEditInputItemView) this.findViewById(R.id.inputSexSelect);
		nickNameView  = (SettingEditInputItemView) this.findViewById(R.id.inputNickName);
		phoneView  = (SettingEditInputItemView) this.findViewById(R.id.inputPhone);
		qqView  = (SettingEditInputItemView) this.findViewById(R.id.inputQQ);
		gradeView  = (SettingEditInputItemView) this.findViewById(R.id.inputGradeSelect);
		this.updateButton = (Button) this.findViewById(R.id.btnUpdate);
		this.portView = this.findViewById(R.id.userPortView);
		this.avatarView = (ImageView) this.findViewById(R.id.ivUserPort);
		
		// All four views send clicks to this activity's onClick, which branches on view id.
		View[] clickableViews = new View[]{ this.updateButton, this.gradeView, this.sexView, this.portView };
		
		for(View view : clickableViews) view.setOnClickListener(this);
		
		// A bitmap already held takes priority; if none, the avatar file is decoded when its path
		// is known; if both fail, the default head image is made circular to match cropped
		// avatars.
		if(null == this.avatarBitmap && null != avatarFile) this.avatarBitmap = BitmapFactory.decodeFile(Uri.fromFile(avatarFile).getPath());
		
		if(null != this.avatarBitmap ) {
			
			this.avatarView.setImageBitmap(this.avatarBitmap);
		} else {
		
			Bitmap bitmap = ViewUtils.toCircleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.setting_head));
			this.avatarView.setImageBitmap(bitmap);
		}
		
		// The result is set to OK as soon as the screen is created, so the caller sees OK however
		// the screen is left.
		setResult(RESULT_OK);
	}

	@Override
	protected void onResume() {
	
		super.onResume();
	}
 
	@Override
	public final void onResponse(Object obj, int tag) {
	}

	@Override
	public final void onFailure(RequestCallback error, int callType) {
	}

	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.btnUpdate: 
			String nickName = nickNameView.getInputValue();
			
			String qqString = qqView.getInputValue();
			// Empty fields are allowed, but a non-empty QQ value must be all digits, because
			// Pattern.matches tests the whole string. On failure the message goes through
			// showLoading and the break skips the remaining checks.
			if(!TextUtils.isEmpty(qqString)) {
				
				if(!Pattern.matches("^[0-9]*$", qqView.getInputValue())) {
					
					this.showLoading("请输入正确的QQ号码");
					break;
				}
			}
			
			String phoneString = phoneView.getInputValue();
			if(!TextUtils.isEmpty(phoneString)) {
				
				// Accepts an optional + and digits prefix, then 1, then one of 3, 4, 5 or 8, then
				// nine more digits: 13812345678 and +8613812345678 pass, 12812345678 fails on its
				// second digit.
				if(!Pattern.matches("(\\+\\d+)?1[3458]\\d{9}$", phoneView.getInputValue())) {
					
					this.showLoading("请输入正确的手机号码");
					break;
				}
			}
			
			break;
		case R.id.userPortView:
			// Both files are created in CommonHelper.createAppDir() on the first avatar click and
			// reused afterwards; crop handling depends on avatarFile being set here.
			if(null == avatarFile) 
				avatarFile = new File(CommonHelper.createAppDir(), "head.png" );
			if(null == tempFile) 
				tempFile = new File(CommonHelper.createAppDir(), tempFileName );
			
			// Each dialog is built on first use and reused on later clicks.
			if(null == this.portDialog) {
				
				this.portDialog = new CommonDialog(this);
				this.portDialog.setTitle("设置头像...");
				this.portDialog.setItems(new String[]{"相册", "拍照"});
				this.portDialog.setListener(new PortDialogListener(this, this));
			}
			
			this.portDialog.show();
			break;
		case R.id.inputSexSelect: 
			if(null == this.sexDialog) {
				
				this.sexDialog = new CommonDialog(this);
				this.sexDialog.setItems(this.sexOptions);
				this.sexDialog.setListener(new SexSelectListener(this));
			}
			
			this.sexDialog.show();
			break;
		default: break;}}}
