package app.flags;

/**
 * Client handed a SignInCallbacks through onResult, with completion signalled through onComplete.
 */
public interface ResultListener extends l2.ServiceApi.Client {
	  void onResult(SignInCallbacks callback);
	  void onComplete();
}
