// Stand-in for BouncyCastle's RecipientInformationStore (lib-only code).
package app.support;

import java.util.HashMap;
import java.util.List;

public class RecipientInformationStore {
    public List a;
    public HashMap b;
}
