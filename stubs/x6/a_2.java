// Stand-in for kotlin's Function0 under the obfuscated name the gallery adapter uses.
package x6;

public interface a_2 extends Callback2 {
}
