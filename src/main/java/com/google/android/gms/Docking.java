/*
 * Static entry points used by the host app and the game. Lifecycle hooks store the current
 * Activity and Application, and each named game event logs a message and asks AdManager to show
 * one fixed scene. toShield reads y1.v() and, once an activity is stored and the state differs
 * from the last one seen, builds or updates a floating panda view on the UI thread;
 * Helper.onShield runs afterwards when y1.v() is true. fromActivityOnCreate must run before any
 * toast or shield view can appear, because both paths skip their work while mActivity is null.
 */
package com.google.android.gms;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import com.common.decrypt_string;
import com.enen.common.PandaFloatHelper;
import com.tendcloud.tenddata.y1;
import com.unigame.android.Helper;

import java.util.concurrent.atomic.AtomicReference;

/*
docking
 */
public class Docking {

	public static void fromActivityOnCreate(Activity activity) {
		// Overwritten on every call, so toasts use the most recently created activity. The panda
		// helper, however, keeps whichever activity was stored when it was first built.
		mActivity = activity;
	}

	public static void fromApplicationAttachBaseContext(Context context){

	}

	public static void fromApplicationOnCreate(Application application) {
		mContext = application;
	}

	/**
	 * The body is empty, so every log call here only evaluates its argument.
	 */
	public static void log(String message) {
	}
    /**
     * -1000 matches neither 0 nor 1, so the first toShieldgo call made once an activity exists
     * always passes the unchanged-state check.
     */
    static int lastShieldState = -1000;
	/**
	 * show an reward ad,and do something when user get reward
	 */
	static void ShowRewardVideo() {
		log(decrypt_string.decrypt(new int[]{29632,138,161,182,161,149,174,169,180,185,224,147,168,175,183,146,165,183,161,178,164,150,169,164,165,175}));
		showAdByScene(decrypt_string.decrypt(new int[]{19757,110,97,108,100,96,114,127,104,122,108,127,105}));
	}

    public static void OnClickStart() {
        log(decrypt_string.decrypt(new int[]{42624,202,225,246,225,213,238,233,244,249,160,207,238,195,236,233,227,235,211,244,225,242,244}));
		showAdByScene(decrypt_string.decrypt(new int[]{60062,217,255,243,251,205,234,255,236,234}));
    }
    public static void UISettings() {
        log(decrypt_string.decrypt(new int[]{38603,129,170,189,170,158,165,162,191,178,235,158,130,152,174,191,191,162,165,172,184}));
		showAdByScene(decrypt_string.decrypt(new int[]{62269,110,85,82,74,110,88,73,73,84,83,90,104,116}));

    }
    public static void Finish() {
        log(decrypt_string.decrypt(new int[]{65232,154,177,166,177,133,190,185,164,169,240,150,185,190,185,163,184}));
		showAdByScene(decrypt_string.decrypt(new int[]{8059,60,26,22,30,45,18,24,15,20,9,2}));

    }
    public static void UIFail() {
        log(decrypt_string.decrypt(new int[]{2869,127,84,67,84,96,91,92,65,76,21,96,124,115,84,92,89}));
		showAdByScene(decrypt_string.decrypt(new int[]{19764,115,85,89,81,114,85,93,88}));

    }
    public static void OnClickContinue() {
        log(decrypt_string.decrypt(new int[]{44190,212,255,232,255,203,240,247,234,231,190,209,240,221,242,247,253,245,221,241,240,234,247,240,235,251}));
		showAdByScene(decrypt_string.decrypt(new int[]{13601,98,77,64,72,76,99,84,85,85,78,79,126,110,79,98,77,72,66,74}));

    }

    public static void OnClickCollect() {
        log(decrypt_string.decrypt(new int[]{33038,68,111,120,111,91,96,103,122,119,46,65,96,77,98,103,109,101,77,97,98,98,107,109,122}));
		showAdByScene(decrypt_string.decrypt(new int[]{8276,23,56,53,61,57,22,33,32,32,59,58,11,27,58,23,56,61,55,63}));

    }

	//是否为黑名单用户
	public static boolean isBlackListUser() {
		return y1.v();
	}





	private static final boolean DEBUG = false;
	private static final String TAG = "BigAndroid";
	private static Context mContext;
	private static Activity mActivity;

	static void showAdByScene(String sceneName) {
		// Delegates to the singleton; all threading and result reporting happen in AdManager.
		AdManager.getInstance().showAdByScene(sceneName);
	}
    static PandaFloatHelper pandaFloatHelper;
	/**
	 * toShieldgo runs first, so the view update is queued before Helper.onShield runs. Each one
	 * reads y1.v() separately.
	 */
	public static void toShield() {
        toShieldgo();
		if (isBlackListUser()) {
			Helper.onShield();
		}
	}

	static void toShieldgo() {
		try {
			// The state is 1 when y1.v() is true and 0 otherwise. It is compared with
			// lastShieldState so that repeated calls in the same state post nothing.
			int shieldState = isBlackListUser() ? 1 : 0;

			Activity act = mActivity;
			// Returns before lastShieldState is updated, so a later call made once an activity
			// exists still goes through.
			if (act == null) return;
			if (shieldState == lastShieldState) return;
			// Written on the calling thread before the runnable is posted, so several quick
			// changes can leave earlier runnables showing the newest state.
			lastShieldState = shieldState;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The helper and its arc text are built once. Later state changes reach only
					// show(lastShieldState), not the text.
					if (pandaFloatHelper == null) {
						pandaFloatHelper = new PandaFloatHelper(mActivity);
						// y1.u() is read once, when the helper is built; the click listener later
						// reads this same value.
						final AtomicReference<String> idRef = new AtomicReference<>(y1.u());
						// 获取原始字符串
						String originalId = idRef.get();
						String displayId; // 最终展示的 ID

						// 判断逻辑：是否需要截取
						if (originalId != null && originalId.length() > 8) {
							// Example: a 20-character ID gives characters 8 to 15, the eight that
							// sit before the last four.
							displayId = getLast12To4Chars(originalId);
						} else {
							// 长度≤8位 或 为 null，直接使用原始字符串
							displayId = originalId;
						}

						// lastShieldState is read when the runnable runs, not when it was posted.
						if (lastShieldState != 1) {
							// For any state other than 1, the trimmed ID comes before the fixed
							// suffix; for state 1, the arc shows only the suffix.
							pandaFloatHelper.setArcText(displayId+decrypt_string.decrypt(new int[]{7546}));
						}else {
							pandaFloatHelper.setArcText(decrypt_string.decrypt(new int[]{7546}));
						}

						// 弧文样式（12sp，白字）
						float px = 12f * mActivity.getResources().getDisplayMetrics().density;
						pandaFloatHelper.setArcTextStyle(px, Color.WHITE, 1.12f);

						// 弧的扫角
						pandaFloatHelper.setArcSweepDeg(-170f);

						pandaFloatHelper.setArcTextHeadToCenter(false);

						pandaFloatHelper.setArcTextHeadToCenter(false);

						// 点击熊猫图标后的回调
						pandaFloatHelper.setOnPandaClickListener(() -> {
							// 1. 从 idRef 获取原始 ID，并截取后12位
							String rawId = idRef.get(); // 从 idRef 取值（保持同步）
							// Takes up to the last 12 characters rather than the arc text's
							// 8-character slice, so the toast shows more of the ID.
							String lastId = getLast12Chars(rawId); // 复用截取方法

							// 2. 拼接要展示的文字
							String prefix = decrypt_string.decrypt(new int[]{38064,55810,59009,57908,19596,19249});
							String toastText = prefix + lastId + decrypt_string.decrypt(new int[]{57016,44305,34062,178,152,152,42981,48656,36883,36207,48656,43068,45184,48311,47950,36849,8633,35864,45569,8633});

							// 3. 显示 ID
							Toast.makeText(mActivity, toastText, Toast.LENGTH_SHORT).show();

						});
					}
					pandaFloatHelper.setArcTextKeepUpright(true);
					// Runs for every posted state change and reuses the helper built the first
					// time.
					pandaFloatHelper.show(lastShieldState);

				}
			});
		} catch (Exception ignored) {
		}
	}


	static void delayShowAdByScene(String sceneName, long delayMillis) {
		AdManager.getInstance().delayShowAdByScene(sceneName,delayMillis);
	}

	/**
	 * Every call returns the same decrypt result, whether or not a toast was posted. msg is
	 * captured and shown later on the UI thread.
	 */
	static String showToast(String msg) {
		try {
			if (mActivity !=null){
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
					}
				});
			}
		}catch (Exception e){};
		return decrypt_string.decrypt(new int[]{41533});
	}

	/**
	 * Returns false only while the current time is at or before the fixed millisecond constant;
	 * any exception counts as ready.
	 */
	static boolean isTimeReady() {
		try {
			long lostTime = 164489045500L;
			if (System.currentTimeMillis () <= lostTime)
				return false;
		}catch (Exception e){
			return true;
		}
		return true;
	}
	// 获取原始字符串后12位（供逻辑使用）
	static String getLast12Chars(String originalId) {
		// 处理 null 情况（避免空指针）
		if (originalId == null) {
			return decrypt_string.decrypt(new int[]{5575});
		}

		int length = originalId.length();
		// 长度≤12，直接返回原字符串
		if (length <= 12) {
			return originalId;
		}

		// 长度＞12，截取最后12位
		int startIndex = length - 12; // 从倒数第12位开始截取到结尾
		// Example: a length of 20 gives a startIndex of 8, so the result is the last 12
		// characters.
		return originalId.substring(startIndex);
	}
	// 获取原始字符串倒数第12位到倒数第4位（供逻辑使用）
	static String getLast12To4Chars(String originalId) {
		// 处理 null 情况（避免空指针）
		if (originalId == null) {
			return decrypt_string.decrypt(new int[]{941});
		}

		int length = originalId.length();
		// 长度<8，直接返回原字符串
		if (length < 8) {
			return originalId;
		}
		// Lengths 8 to 11 return the last eight characters, which is the whole string when the
		// length is 8. For example, a length of 10 gives substring(2).
		if (length < 12) {
			int startIndex = length - 8; // 从倒数第8位开始截取到结尾
			return originalId.substring(startIndex);
		}

		// 长度≥12，截取倒数第12位到倒数第4位
		int startIndex = length - 12; // 从倒数第12位开始截取
		// Example: a length of 12 gives substring(0, 8) and a length of 16 gives substring(4, 12),
		// so this branch always returns eight characters.
		return originalId.substring(startIndex, length-4);
	}
}
