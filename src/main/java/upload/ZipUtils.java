package upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
	public static InputStream getZipEntryStream(String path, String entryName) throws Exception {
		ZipFile zipFile = new ZipFile(path);
		try {
			ZipEntry entry = zipFile.getEntry(entryName);
			return new FilterInputStream(zipFile.getInputStream(entry)) {
				@Override
				public void close() throws IOException {
					try {
						super.close();
					} finally {
						zipFile.close();
					}
				}
			};
		} catch (Exception e) {
			zipFile.close();
			throw e;
		}
	}

	public static void zipFile(String srcFileString, String zipFileString) throws Exception {
		// create a object that will do compression
		ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
		// create a object to be compressed
		File file = new File(srcFileString);
		try {
			// call the recursive method
			addFileToZip(file.getParent() == null ? "" : file.getParent() + java.io.File.separator, file.getName(), outZip);
			// finish and close zip file object
			outZip.finish();
		} finally {
			outZip.close();
		}
	}

	public static void addFileToZip(String path, String zipFileName, ZipOutputStream outZip) throws Exception {
		// if outZip is null then exit method context
		if (outZip == null)
			return;
		// explain an object to be compressed
		File file = new File(path + zipFileName);
		// if object is file
		if (file.isFile()) {
			// create an entry
			ZipEntry zipEntry = new ZipEntry(zipFileName);
			// create objects for reading byte
			FileInputStream fileIn = new FileInputStream(file);
			try {
				// and set them in zip output stream
				outZip.putNextEntry(zipEntry);
				// define bytes array
				byte[] buffer = new byte[4096];
				int bytesRead;
				// read all bytes from bytes input stream and write them in bytes output stream
				while ((bytesRead = fileIn.read(buffer)) != -1) {
					outZip.write(buffer, 0, bytesRead);
				}
			} finally {
				fileIn.close();
			}
			// close zip entry
			outZip.closeEntry();
		} else {
			// if object is directory then read names list in directory and do all actions again
			String[] fileList = file.list();
			// if folder is empty then create entry and end job with folder
			if (fileList.length <= 0) {
				outZip.putNextEntry(new ZipEntry(zipFileName + "/"));
				outZip.closeEntry();
			}
			for (int i = 0; i < fileList.length; i++) {
				addFileToZip(path, zipFileName + "/" + fileList[i], outZip);
			}
		}
	}

	@Override
	public void finalize() throws Throwable {
	}
}
