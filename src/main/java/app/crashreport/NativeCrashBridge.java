/*
 * Forwards NativeCrashCore calls to a native component that becomes available later through a
 * DeferredValue. The constructor registers a callback that stores the component in an atomic
 * reference. The query methods read that reference and answer false or an empty files object while
 * it is still null. openSession does not read the reference; it registers its work with the
 * deferred value instead, so a session opened early runs once a provider is delivered.
 */
package app.crashreport;

import deferred.DeferredValue;
import deferred.ValueProvider;
import session.NativeSessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class NativeCrashBridge implements NativeCrashCore {
  private static final NativeFiles EMPTY_FILES = new NoOpFiles();

  /**
   * Stays null until onComponentAvailable sets it. The atomic reference makes a value set from the
   * availability callback visible to every reader.
   */
  private final AtomicReference<NativeCrashCore> nativeComponent = new AtomicReference<>(null);
  private final DeferredValue<NativeCrashCore> deferredProvider;

  public NativeCrashBridge(DeferredValue<NativeCrashCore> deferredProvider) {
    this.deferredProvider = deferredProvider;
    deferredProvider.whenAvailable(this::onComponentAvailable);
  }

  private void onComponentAvailable(ValueProvider<NativeCrashCore> provider) {
    CrashLogger.getLogger().debug(
        "Crashlytics native component now available.");
    this.nativeComponent.set(provider.get());
  }

  private static void openSessionNow(
      String sessionId, String generator, long eventTime, NativeSessionData sessionData,
      ValueProvider<NativeCrashCore> provider) {
    provider.get().openSession(sessionId, generator, eventTime, sessionData);
  }

  @Override
  public boolean hasSession(String sessionId) {
    // The reference is read once into a local, so the null check and the call use the same
    // component.
    final NativeCrashCore core = nativeComponent.get();
    return core != null && core.hasSession(sessionId);
  }

  @Override
  public NativeFiles getFilesFor(String sessionId) {
    final NativeCrashCore core = nativeComponent.get();
    return core == null ? EMPTY_FILES : core.getFilesFor(sessionId);
  }

  @Override
  public boolean isAvailable() {
    final NativeCrashCore core = nativeComponent.get();
    return core != null && core.isAvailable();
  }

  @Override
  public void openSession(
      String sessionId, String generator, long eventTime, NativeSessionData sessionData) {
    CrashLogger.getLogger().info("Deferring native open session: " + sessionId);
    // The arguments are captured in the lambda, and the session is opened only when whenAvailable
    // hands over a provider.
    deferredProvider.whenAvailable(
        provider ->
            openSessionNow(sessionId, generator, eventTime, sessionData, provider));
  }

  // Used while the native component is not available yet; provides no files.
  private static final class NoOpFiles implements NativeFiles {
    @Override
    public File getFirstFile() {
      return null;
    }

    @Override
    public File getSecondFile() {
      return null;
    }

    @Override
    public File getThirdFile() {
      return null;
    }

    @Override
    public File getFourthFile() {
      return null;
    }

    @Override
    public File getFifthFile() {
      return null;
    }

    @Override
    public File getSixthFile() {
      return null;
    }
  }
}
