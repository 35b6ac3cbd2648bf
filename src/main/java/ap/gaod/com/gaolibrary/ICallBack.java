/*
 * Callback that reports the end of an operation with an integer error code.
 */
package ap.gaod.com.gaolibrary;

public interface ICallBack {
	void onCompleted(int mErrorCode);
}
