package app.di;

/**
 * The application component's injector entry point. App has no injected members.
 */
public interface ApplicationEntryPoint {
}
