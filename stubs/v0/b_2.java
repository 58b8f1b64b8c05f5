// Stand-in for androidx.profileinstaller's DiagnosticsCallback under the name the recovered code uses (not served).
package v0;

import java.io.Serializable;

public interface b_2 {
    void g(Serializable data, int code);

    void h();
}
