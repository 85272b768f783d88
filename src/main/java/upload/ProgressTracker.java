/*
 * Adds each reported byte count to a running total and passes the new sum and the fixed total to
 * the listener on every addition.
 */
package upload;

import callback.UploadListener;

public class ProgressTracker {
	public UploadListener listener;
	public long uploadedBytes;
	public long totalBytes;

	public ProgressTracker(long totalBytes, UploadListener listener) {
		this.listener = listener;
		this.totalBytes = totalBytes;
	}

	public void addProgress(long uploadedBytes) {
		this.uploadedBytes += uploadedBytes;
		listener.onProgress(this.uploadedBytes, totalBytes);
	}

	/**
	 * Only lowers the running count, so no progress callback fires until the next addProgress.
	 */
	public void revertProgress(long revertedBytes) {
		this.uploadedBytes -= revertedBytes;
	}
}
