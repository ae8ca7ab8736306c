/*
 * Shows the about screen, putting the installed package's version name into the text view
 * annotated with iv_version; versionView is never assigned in this class, and the activity is
 * passed to g_2.a right after the layout is set.
 */
package com.yt.travel.view.more;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.b.a.g_2;
import com.yt.travel.R;
import com.yt.travel.view.custom.BaseActivity;

public class AboutActivity extends BaseActivity {
	@com.b.a.g.a.d(a = R.id.iv_version)
	private TextView versionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about_activity);
		g_2.a(this);
		// If the package lookup fails, the stack trace is printed and the version view keeps
		// whatever text the layout gave it.
		try {
			String versionName = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
			versionView.setText("版本号:" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
