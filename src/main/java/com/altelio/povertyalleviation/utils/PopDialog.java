/*
 * Shows a centered, non-cancelable consent dialog built from a caller-supplied layout, sized to
 * four fifths of the screen width, with a notice whose two bracketed document titles are colored.
 * Clicks on the caller-listed view ids are forwarded to one registered listener, which decides
 * what to do, including dismissing. The listener must be set before the dialog can be clicked.
 */
package com.altelio.povertyalleviation.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.altelio.povertyalleviation.R;

/**
 * Acts as the click listener for every listened view itself, so all of them share one dispatch
 * path.
 */
public class PopDialog extends AlertDialog implements View.OnClickListener {

	private Context context;
	private OnCenterItemClickListener listener;
	private int layoutResID; // 布局文件id
	private int[] listenedItems; // 监听的控件id
	private boolean mClickHandled = false;


	public PopDialog(Context context, int layoutResID, int[] listenedItems) {
		super(context);

		this.setContentView(R.layout.popwin_layout);
		this.context = context;
		this.layoutResID = layoutResID;
		this.listenedItems = listenedItems;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.CENTER);
		setContentView(layoutResID);
		setCancelable(false);
		// The context must be an Activity, or this cast throws.
		WindowManager windowManager = ((Activity) context).getWindowManager();
		Display d = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		// A 1080-pixel-wide display gives 1080 * 4 / 5 = 864 pixels.
		p.width = d.getWidth() * 4 / 5;
		getWindow().setAttributes(p);
		for (int id : listenedItems) {
			// Each id must exist in the inflated layout, or findViewById returns null and this
			// throws.
			findViewById(id).setOnClickListener(this);
		}
		// The layout must contain a TextView with this id.
		TextView contentView = findViewById(R.id.popcontent);
		SpannableString notice = new SpannableString("您正在使用示例软件服务集团提供的服务，需要您同意《用户协议》和《隐私政策》方可使用。使用中需访问网络、接收短信、拍摄照片、录制视频、获取位置信息，是否同意？");
		ForegroundColorSpan agreementColor = new ForegroundColorSpan(Color.parseColor("#FF0090FF"));
		ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#FF0090FF"));
		// 高亮《用户协议》和《隐私政策》
		notice.setSpan(privacyColor, 31, 37, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		// The span offsets are hard-coded to this text, so any wording change must update them.
		notice.setSpan(agreementColor, 24, 30, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		contentView.setText(notice);

	}

	public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Throws if no listener was set, and the back key cannot close the dialog, so the listener
		// must handle dismissal.
		listener.OnCenterItemClick(this, v);
	}

	public interface OnCenterItemClickListener {
		void OnCenterItemClick(PopDialog dialog, View view);
	}

}
