/*
 * Stateless CallbackBase subclass; unregisterAll sends its binder in removal requests.
 */
package app.flags;

import app.location.CallbackBase;

public final class CallbackHolder extends CallbackBase {
	
	public CallbackHolder() {
		
	}
}
