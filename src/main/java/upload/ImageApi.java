/*
 * Builds query parameter maps for two image operations and passes each map, with the bucket and
 * callback, to the shared instance returned by getInstance(ctx).
 */
package upload;

import android.content.Context;
import android.text.TextUtils;

import model.BindUtils;
import request.ConnectListener;
import callback.DeviceListener;

/**
 * 图片相关接口
 */
public class ImageApi extends StartListener {
	/**
	 * 获取图片信息。
	 */
	public static void getImageInfo(Context ctx, String token, long deadline,
			String bucket, DeviceListener listener) {
		ConnectListener params = new ConnectListener();
		// The deadline is sent as its decimal string under key e, together with the token and an
		// op value that selects the operation.
		params.put("e", String.valueOf(deadline));
		params.put("token", token);
		params.put("op", "imageInfo");
		getInstance(ctx).requestImageInfo(bucket, params, listener);
	}

	/**
	 * 图片缩略和裁剪
	 */
	public static void getImageView(Context ctx, String token, long deadline,
			String bucket, BindUtils viewOption, callback.BindUtils listener) {
		ConnectListener params = new ConnectListener();
		params.put("e", String.valueOf(deadline));
		params.put("token", token);
		params.put("op", "imageView2");
		params.put("mode", viewOption.getMode().getValue());
		// mode is always sent, while height, width, quality and format are added only when
		// non-empty, so unset options are left out rather than sent blank.
		if (!TextUtils.isEmpty(viewOption.getHeight()))
			params.put("height", viewOption.getHeight());
		if (!TextUtils.isEmpty(viewOption.getWidth()))
			params.put("width", viewOption.getWidth());
		if (!TextUtils.isEmpty(viewOption.getQuality()))
			params.put("quality", viewOption.getQuality());
		if (!TextUtils.isEmpty(viewOption.getFormat()))
			params.put("format", viewOption.getFormat());
		getInstance(ctx).requestImageView(bucket, params, listener);
	}

}
