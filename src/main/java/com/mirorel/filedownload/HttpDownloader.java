/*
 * Streams a URL into an SD card file after deleting any old one and creating the directory; the
 * input stream is closed even when copying fails.
 */
package com.mirorel.filedownload;

import com.mirorel.util.FileUtil;

import java.io.InputStream;
import java.net.URL;

public class HttpDownloader {

	/***
	 * 下载文件到SD卡的 path 目录，替换已有的同名文件
	 * @return 0 下载成功，-1 下载失败
	 */
	public int downloadFile(String urlStr, String path, String fileName) {
		FileUtil fileUtil = new FileUtil();
		try {
			// The URL is opened before anything is deleted, so an unreachable address leaves the
			// old file in place.
			InputStream inputStream = new URL(urlStr).openStream();
			try {
				if (fileUtil.isFileExit(fileName, path)) {
					fileUtil.delFile(fileName, path);
				}
				FileUtil.createdir(path);
				fileUtil.copy(inputStream, FileUtil.createFileInSDCard(fileName, path));
			} finally {
				inputStream.close();
			}
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}
}
