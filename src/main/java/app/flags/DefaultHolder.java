package app.flags;

/**
 * Singleton built once at class initialization.
 */
public final class DefaultHolder  implements l2.ServiceApi.Options {
  public static final DefaultHolder INSTANCE;

  static {
    // The created DefaultFactory instance is discarded.
    new DefaultFactory();
    INSTANCE = new DefaultHolder();
  }
}
