/*
 * Compresses local images into JPEG files in the cache folder. It then posts them as multipart
 * parts named "file" to a URL on a background thread. The outcome goes to a Handler: what 1083
 * carries the server's result string, and what 1084 carries a failure message. uploadList and
 * uploadFile follow the same response handling. They differ in connect timeout (20 s versus 5 s)
 * and in how the parts are built. The static msg field is shared by every instance and upload
 * thread.
 */
package com.caldeno.mama.util.upload;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.caldeno.mama.bean.Root;
import com.caldeno.mama.AppState;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;

public class FileUploader {

	/**
	 * Static, so all uploaders share it; each upload overwrites it just before sending.
	 */
	static Message msg = null;
	protected  Handler handler =null;
	/**
	 * Created once per uploader and never cleared, so it grows with every compressPictures call.
	 */
	private ArrayList<File> fileList;
	public FileUploader(Handler handler) {
		this.handler=handler;
		fileList = new ArrayList<File>();
	}
	/**
	 * 批量压缩上传图片
	 * 
	 * @param imgList
	 */
	public ArrayList<File> compressPictures(ArrayList<String> imgList) {
		// Each path becomes one JPEG at quality 100 in the app's cache folder, named userId plus the
		// last path segment. A path with no "/" keeps its whole string, since lastIndexOf gives -1.
		// Files pile up in the same fileList across calls, and that same list is returned.
		for (String imgPath : imgList) {
			// 原始图片
			Bitmap bitmap = ImageUtils.loadScaledBitmap(imgPath);
			//文件名字
			String filed = MyApplication.getInstance().getCacheDir() + "/" + AppState.userId+ imgPath.substring(imgPath.lastIndexOf("/") + 1);
			LogUtil.log("上传图片名字"+filed);
			FileOutputStream out = null;
			try {
				// If opening fails, the trace is printed and the path is still added to the list
				// below.
				out = new FileOutputStream(filed);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} 

			File file = new File(filed);
			fileList.add(file);
		}
		return fileList;
	}
	
	/**
	 * Runs on a new thread. More than one file goes through uploadList, exactly one through
	 * uploadFile, and an empty list does nothing. Exceptions, including a non-200 status, are
	 * printed and reported to the handler as what 1084.
	 */
	public void uploadAsync(final String url, final ArrayList<File> files) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					if (files.size() > 1)
						uploadList(url, files);
					else if(files.size() == 1)
						uploadFile(url, files.get(0));
				} catch (Exception e) {
					e.printStackTrace();
					handler.obtainMessage(1084, e.getMessage() != null ? e.getMessage() : e.toString()).sendToTarget();
				}
			}
		}).start();
	}
	public void uploadList(String url, List<File> fileList) throws Exception {
		List<FilePart> fileParts = new ArrayList<FilePart>();
		for (int i = 0; i < fileList.size(); i++) {
			LogUtil.log("Other服务类 图片路径Service _ PicPath ="+  fileList.get(i).getPath());
			// Each part is rebuilt from the file's path, and all of them share the field name
			// "file".
			fileParts.add(new FilePart("file", new File(fileList.get(i).getPath())));
		}
		// Passing an empty array lets toArray allocate one of the right size.
		Part[] parts = fileParts.toArray(new Part[] {});
		LogUtil.log("Othernew Part[0] _size:"+parts.length);
		// 创建POST请求方法
		PostMethod method = new PostMethod(url);
		// 设置请求参数,HttpClient会使用MultipartRequestEntity自动设置请求头信息
		method.setRequestEntity(new MultipartRequestEntity(parts, method.getParams()));
		// 创建HTTP客户端，并执行POST请求
		org.apache.commons.httpclient.HttpClient httpClient = new org.apache.commons.httpclient.HttpClient();
		// Only the connect timeout is set here (20000 ms); the read wait is left at the client's
		// setting.
		httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(20000);

		int code = httpClient.executeMethod(method);
		LogUtil.log("Other返回结果:"+code);
		// Any status but 200 throws.
		if (code != 200) {
			throw new IllegalStateException("服务器状态异常");
		}
		LogUtil.log(method.getResponseCharSet());

		// A null parse result is reported as a data-parse failure with what 1084. A parsed body
		// reports 1083 or 1084 according to its success flag.
		Root root =(Root) JsonUtils.fromJson(method.getResponseBodyAsString(),Root.class);
		if(root != null){
			if(root.getIsSuccess()){
				String result = root.getResult().toString();
				msg = handler.obtainMessage(1083,result);
			}else{
				msg = handler.obtainMessage(1084,root.getMessage());
			}
		}else{
			msg = handler.obtainMessage(1084,"服务器返回数据解析失败");
		}
		// The message is sent from the upload thread, and the Handler delivers it on its own
		// looper.
		msg.sendToTarget();
		System.out.println("--"+root);
	}

	public void uploadFile(String url, File file) throws Exception {
		
		// The single file goes in one part under the same "file" field name as the batch path.
		Part[] parts = new Part[] { new FilePart("file", file) };
		// 创建POST请求方法
		PostMethod method = new PostMethod(url);
		// 设置请求参数,HttpClient会使用MultipartRequestEntity自动设置请求头信息
		method.setRequestEntity(new MultipartRequestEntity(parts, method.getParams()));
		// 创建HTTP客户端，并执行POST请求
		org.apache.commons.httpclient.HttpClient httpClient = new org.apache.commons.httpclient.HttpClient();
		// The connect timeout is 5000 ms, shorter than the 20000 ms used for batches.
		httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(5 * 1000);

		int code = httpClient.executeMethod(method);
		LogUtil.log("Other返回结果:"+code);
		// As with batches, any non-200 status throws, and uploadAsync turns that into what 1084.
		if (code != 200) {
			throw new IllegalStateException("服务器状态异常");
		}
		LogUtil.log(method.getResponseCharSet());
		Root root =(Root) JsonUtils.fromJson(method.getResponseBodyAsString(),Root.class);
		
		if(root != null){
			if(root.getIsSuccess()){
				String result = root.getResult().toString();
				msg = handler.obtainMessage(1083,result);
			}else{
				msg = handler.obtainMessage(1084,root.getMessage());
			}
		}else{
			msg = handler.obtainMessage(1084,"服务器返回数据解析失败");
		}
		msg.sendToTarget();
		System.out.println("--"+root);
	}

}
