/*
 * Stateless StatusBase subclass; unregisterAll sends its binder in fused-update removal requests.
 */
package app.flags;

import app.location.StatusBase;

public final class StatusHolder extends StatusBase {
	
	
	public StatusHolder() {
		
	}
}
