/*
 * Holds one shared Api.ApiOptions instance that carries no settings.
 */
package app.flags;

import com.google.android.gms.common.api.Api;

public final class DefaultHolder  implements Api.ApiOptions {
  public static final DefaultHolder INSTANCE;

  static {
    INSTANCE = new DefaultHolder();
  }
}
