/*
 * Launches MainActivity under Robolectric with native graphics and follows the chain of activities
 * the screens start, for at most eight screens. Each screen is started and settled through
 * TestSupport. A ViewPager guide is paged to its end and given time to move on. The visible texts
 * are printed and the decor view is rendered to a 720x1280 PNG. The next intent comes from the
 * shadow application's queue of started activities, or for a TabActivity from its current tab. The
 * loop ends when no intent is found, and then the shared server is stopped.
 */
package com.yt.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yt.travel.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * README's start command: launches the app on the stand-in server and follows each activity it
 * starts, printing what each screen shows and saving it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		System.out.println("server: " + TestSupport.server.url());
		Intent next = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		// Stops when a screen starts nothing or after the eighth screen, so a screen that keeps
		// starting others cannot run the loop on forever.
		for (int n = 1; next != null && n <= 8; n++) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			Activity activity = TestSupport.start(cls, next);
			View root = activity.getWindow().getDecorView();
			ViewPager pager = find(root);
			if (pager != null && pager.getAdapter() != null) {
				// a guide: the user pages to the end and waits there
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				// Advancing the paused main looper four seconds runs messages the guide posted
				// with a delay; settle then drains any requests they started.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
				TestSupport.settle();
			}
			System.out.println("== screen " + n + ": " + cls.getName() + "\n" + TestSupport.texts(root));
			save(root, new File("target/screen-" + n + ".png"));
			// getNextStartedActivity removes the intent it returns, so each started activity is
			// followed once.
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null && activity instanceof TabActivity)
				// Robolectric's TabHost starts no tab activity: start the shown one as Android would
				next = shadowOf(shadowOf((android.widget.TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTabSpec()).getContentAsIntent();
		}
		TestSupport.server.stop();
	}

	/**
	 * Depth-first search in child order that returns the first ViewPager found, or null when the
	 * tree has none.
	 */
	private static ViewPager find(View view) {
		if (view instanceof ViewPager)
			return (ViewPager) view;
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				ViewPager p = find(((android.view.ViewGroup) view).getChildAt(i));
				if (p != null)
					return p;
			}
		return null;
	}

	private static void save(View root, File file) throws Exception {
		// Measures and lays out the decor view at exactly 720x1280, the size of the bitmap, so
		// each screenshot has the same fixed size whatever display is emulated.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The quality 100 has no effect on PNG, which is lossless; the relative path needs an
		// existing target folder, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
