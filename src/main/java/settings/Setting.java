package settings;

/** A setting SharedHelper's two-setting constructor takes. */
public interface Setting {
}
