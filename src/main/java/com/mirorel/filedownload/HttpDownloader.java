package com.mirorel.filedownload;

import com.mirorel.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class HttpDownloader {

	/***
	 * 下载文件到SD卡的 path 目录，替换已有的同名文件
	 * @return 0 下载成功，-1 下载失败
	 */
	public int downloadFile(String urlStr, String path, String fileName) {
		FileUtil fileUtil = new FileUtil();
		try {
			InputStream inputStream = new URL(urlStr).openStream();
			try {
				if (fileUtil.isFileExit(fileName, path)) {
					fileUtil.delFile(fileName, path);
				}
				FileUtil.createdir(path);
				File file = FileUtil.createFileInSDCard(fileName, path);
				OutputStream outputStream = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				int len;
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}
				outputStream.close();
			} finally {
				inputStream.close();
			}
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}
}
