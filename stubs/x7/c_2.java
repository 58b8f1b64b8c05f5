// Stand-in for BouncyCastle's CMSEnvelopedHelper lookup table under the name the recovered code uses.
package x7;

import java.util.HashMap;

public class c_2 {
    public static final HashMap a = new HashMap();
}
