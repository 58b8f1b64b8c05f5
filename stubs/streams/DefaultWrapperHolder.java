// Stand-in for the holder of the default state wrapper that OpenAIServer.init reads (and leaves unused).
package streams;

import app.wrapper.DefaultWrapper;

public final class DefaultWrapperHolder {
    public static DefaultWrapper defaultWrapper;
}
