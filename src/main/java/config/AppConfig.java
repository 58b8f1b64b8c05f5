package config;

/**
 * The option list's setting, told apart by kind (13: the language list).
 */
public final class AppConfig {
    /**
     * This is only a tag; the class holds no behaviour for any kind.
     */
    public final int kind;

    public AppConfig(int kind) {
        this.kind = kind;
    }
}
