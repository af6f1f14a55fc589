package com.bravozo.miyou.utils;

import android.content.Context;

import com.bravozo.miyou.views.ToastHelper;

/**
 * Shows a toast for a failure code: the server's fail_code, or one set locally when the request
 * itself failed (-1 no usable answer, -11 unknown host, -12 socket error, -13 timeout).
 */
public class ErrorMessages {

	public static void getErrorMessage(Context context, int failCode) {
		String message;
		switch (failCode) {
		case -1:
			message = "服务器无响应，请稍后重试";
			break;
		case -11:
			message = "无法连接服务器，请检查网络";
			break;
		case -12:
			message = "网络连接异常，请稍后重试";
			break;
		case -13:
			message = "网络连接超时，请稍后重试";
			break;
		case 258:
			message = "原密码错误";
			break;
		case 512:
			message = "您还没有设置店铺";
			break;
		default:
			message = "操作失败（错误码：" + failCode + "）";
			break;
		}
		ToastHelper.getInstance().show(context, message);
	}
}
