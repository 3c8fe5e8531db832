/*
 * Selects how AudioDownloadTask shows progress: a modal progress dialog or a status-bar
 * notification.
 */
package unnamed;

public enum DownloadMode{
	PROGRESS_DIALOG, NOTIFICATION;
}
