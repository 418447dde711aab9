/*
 * Api.Client with two calls: onResult, which takes SignInCallbacks, and onComplete.
 */
package app.flags;

import com.google.android.gms.common.api.Api;

public interface ResultListener extends Api.Client {
	  void onResult(SignInCallbacks callback);
	  void onComplete();
}
