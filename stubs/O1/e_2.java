// Stand-in for BouncyCastle's RecipientInformationStore under the name the recovered code uses (lib-only code).
package O1;

import java.util.HashMap;
import java.util.List;

public class e_2 {
    public List a;
    public HashMap b;
}
