/*
 * Declares a single method that takes a FullScreenWebviewFragment, to be implemented by the
 * component that injects that fragment.
 */
package app.core.webview;

public interface FullScreenWebviewFragment_GeneratedInjector {
  void injectFullScreenWebviewFragment(FullScreenWebviewFragment testInstance);
}
