/*
 * Works on files under the external storage root: existence checks, deletion, stream copying, and
 * zip extraction that writes each file entry through copy and stops at the first entry resolving
 * outside the target directory.
 */
package com.mirorel.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * SD卡文件操作，createdir、createFileInSDCard 沿用 Tools 中的同名方法
 */
public class FileUtil extends Tools {

	private File sdFile(String fileName, String path) {
		// Path and name are joined with no separator, so path must end with one, as in "BusQuery/"
		// + "zigong.db3".
		return new File(Environment.getExternalStorageDirectory(), path + fileName);
	}

	/***
	 * SD卡上 path 目录中是否存在 fileName
	 */
	public boolean isFileExit(String fileName, String path) {
		return sdFile(fileName, path).exists();
	}

	public boolean delFile(String fileName, String path) {
		return sdFile(fileName, path).delete();
	}

	/***
	 * 将输入流写入文件
	 */
	public void copy(InputStream in, File file) throws IOException {
		// Only the output is closed here; the caller still owns and closes in.
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			out.close();
		}
	}

	/***
	 * 将 zipFile 中的全部文件解压到 destDir 目录，只写在 destDir 之内；同一时刻只解压一次
	 */
	public synchronized void Ectract(String zipFile, String destDir) {
		try {
			ZipFile zip = new ZipFile(zipFile);
			// Canonical paths undo ".." and links; the trailing separator keeps a sibling such as
			// dest2 from passing the prefix test for dest.
			String destPath = new File(destDir).getCanonicalPath() + File.separator;
			try {
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					File file = new File(destDir, entry.getName());
					if (!file.getCanonicalPath().startsWith(destPath)) {
						throw new IOException("zip entry outside " + destDir + ": " + entry.getName());
					}
					if (entry.isDirectory()) {
						file.mkdirs();
						continue;
					}
					file.getParentFile().mkdirs();
					InputStream in = zip.getInputStream(entry);
					copy(in, file);
					in.close();
				}
			} finally {
				zip.close();
			}
		} catch (Exception e) {
			// Any failure, a rejected entry included, is only printed: entries written before it
			// stay, and the caller gets no signal.
			e.printStackTrace();
		}
	}
}
