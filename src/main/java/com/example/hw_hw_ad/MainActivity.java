/*
 * Full-screen activity that sets up ChggManager, replaces its layout with a bare clickable View,
 * and forwards onResume and onPause to the manager. Each click calls showVideo. When that video
 * closes, showVideo is called again with a null callback, so events from the second video are not
 * reported here. clickCount counts clicks.
 */
package com.example.hw_hw_ad;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.a.api.AdCallback;
import com.a.yfbzitmlhx.ChggManager;
import com.huawei.hms.ads.sdk.R;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// activityInit runs before the click listener exists, so no showVideo call can come before
		// it.
		ChggManager.getInstance().activityInit(this);
		View v = new View(this);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("===click==");
				ChggManager.getInstance().showVideo(new AdCallback() {
					@Override
					public void onGgShow() {

					}

					@Override
					public void onFailed(String errMsg) {

					}

					@Override
					public void onClick() {

					}

					@Override
					public void onCompleteAward() {

					}

					@Override
					public void onClose(boolean isVideoFinish) {
						System.out.println("==onclose==");
						ChggManager.getInstance().showVideo(null);
					}
				});
				 clickCount++;

			}
		});
		// Replaces the inflated layout: the bare View fills the window and receives every tap.
		setContentView(v);
		hideBottomUIMenu();
	}
    int clickCount = 0;
    protected void hideBottomUIMenu() {
		//隐藏底部虚拟按键
		System.out.println("hideBottomUIMenu");

		View decorView = getWindow().getDecorView();
		// Sticky immersive mode with HIDE_NAVIGATION and FULLSCREEN hides both system bars; the
		// LAYOUT_ flags lay content out as if the bars were hidden, so it does not shift when they
		// reappear after a swipe.
		int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
				| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		decorView.setSystemUiVisibility(uiOptions);
		// The display cutout mode field exists only from API 28 (P); SHORT_EDGES lets the window
		// draw into the cutout area.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			getWindow().getAttributes().layoutInDisplayCutoutMode =
					WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
		ChggManager.getInstance().onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		ChggManager.getInstance().onPause();
	}
}
