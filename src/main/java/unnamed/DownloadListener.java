/*
 * Outcome callback for AudioDownloadTask: it calls onSuccess after a saved file and onError
 * otherwise.
 */
package unnamed;

public interface DownloadListener {
	void onSuccess();
	void onError();
}
