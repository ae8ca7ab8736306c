/*
 * Shows a full-screen camera preview with a hint label and decodes preview frames one after
 * another with ZXing until one yields a barcode. CameraConfigManager turns each requested frame,
 * and each finished autofocus, into a Handler message that handleMessage receives. A failed decode
 * requests the next frame, and each focus message re-arms autofocus, so both loops run only while
 * scanning is true. On success the text becomes the RESULT_OK result under "tran_data". A URI
 * opens WebViewActivity and finishes; any other text replaces the hint. onPause stops the loops
 * and drops queued messages before closing the camera.
 */
package com.syderix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.syderix.camera.CameraConfigManager;
import com.syderix.result.ScanResultParser;
import com.yt.travel.view.productlist.WebViewActivity;

import java.io.IOException;

/**
 * 扫码: 预览帧逐帧解码, 网址用WebViewActivity打开, 其他文本显示出来; 文本以"tran_data"作为结果返回。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Handler.Callback {
	/**
	 * MSG_DECODE messages carry a frame in obj, with its width in arg1 and height in arg2.
	 * MSG_FOCUS messages carry nothing and only re-arm autofocus.
	 */
	private static final int MSG_DECODE = 1;
	private static final int MSG_FOCUS = 2;
	private final CameraConfigManager cameraManager = new CameraConfigManager();
	private final MultiFormatReader reader = new MultiFormatReader();
	private Handler handler;
	private TextView textView;
	/**
	 * Gates handleMessage. It is true from onResume until a code is decoded or the activity
	 * pauses. Messages that arrive while it is false are dropped, which ends both the frame loop
	 * and the focus loop.
	 */
	private boolean scanning;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The Handler is created on the thread running onCreate, so the camera's messages are
		// handled there, and decode and the UI updates run on that same thread.
		handler = new Handler(this);
		FrameLayout layout = new FrameLayout(this);
		SurfaceView surfaceView = new SurfaceView(this);
		layout.addView(surfaceView);
		textView = new TextView(this);
		textView.setText("将二维码/条码放入取景框内，即可自动扫描");
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		layout.addView(textView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(layout);
		// surfaceCreated hands this surface to the camera that onResume opens.
		surfaceView.getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// open must come first, because both request calls below use the camera it creates.
		cameraManager.open();
		scanning = true;
		cameraManager.requestPreviewFrame(handler, MSG_DECODE);
		cameraManager.requestAutoFocus(handler, MSG_FOCUS);
	}

	@Override
	protected void onPause() {
		scanning = false;
		// Drops frame and focus messages already queued, so none reach decode or requestAutoFocus
		// after the camera is closed below.
		handler.removeCallbacksAndMessages(null);
		cameraManager.close();
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			cameraManager.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (scanning) {
			if (msg.what == MSG_FOCUS) {
				cameraManager.requestAutoFocus(handler, MSG_FOCUS);
			} else {
				// Every message that is not MSG_FOCUS is treated as a frame.
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
			}
		}
		return true;
	}

	private void decode(byte[] data, int width, int height) {
		Result rawResult;
		try {
			// The luminance source spans the whole frame, from (0,0) to (width,height), without
			// mirroring. HybridBinarizer then turns it into the black-and-white bitmap the readers
			// scan.
			rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
		} catch (ReaderException e) {
			// 未识别, 取下一帧
			cameraManager.requestPreviewFrame(handler, MSG_DECODE);
			return;
		} finally {
			// Runs after every attempt, whether it succeeds or fails, so no reader state carries
			// over to the next frame.
			reader.reset();
		}
		// Cleared before anything else, so a focus message that arrives later is ignored and no
		// further frame is requested.
		scanning = false;
		ScanResultParser parser = new ScanResultParser(this, ResultParser.parseResult(rawResult));
		String text = parser.getText().toString();
		// Set before the branch, so the caller gets the text both when the activity finishes at
		// once and when it stays open.
		setResult(RESULT_OK, new Intent().putExtra("tran_data", text));
		if (parser.getResult() == ParsedResultType.URI) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("key_webview_url", text);
			intent.putExtra("title_class_name", "扫描结果");
			startActivity(intent);
			// The scanner closes, and its result is delivered to the caller, while the web page
			// opens.
			finish();
		} else {
			// The activity stays open and shows the text. Scanning starts again only when onResume
			// runs.
			textView.setText(text);
		}
	}
}
